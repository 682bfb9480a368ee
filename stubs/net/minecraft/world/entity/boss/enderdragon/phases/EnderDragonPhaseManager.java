// Stand-in for Minecraft 1.21.1's EnderDragonPhaseManager.
package net.minecraft.world.entity.boss.enderdragon.phases;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPhaseManager {
    private final EnderDragon dragon;
    private EnderDragonPhase<?> currentPhase = EnderDragonPhase.HOVERING;

    public EnderDragonPhaseManager(EnderDragon dragon) { this.dragon = dragon; }

    public void setPhase(EnderDragonPhase<?> phase) { currentPhase = phase; }

    /** Stand-in: gives the phase itself (vanilla gives the phase's behaviour object). */
    public EnderDragonPhase<?> getCurrentPhase() { return currentPhase; }
}
