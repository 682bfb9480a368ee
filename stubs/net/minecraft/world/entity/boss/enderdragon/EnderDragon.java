// Stand-in for Minecraft 1.21.1's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhaseManager;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
    private final EnderDragonPhaseManager phaseManager = new EnderDragonPhaseManager(this);

    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) { super(type, level); }

    public EnderDragonPhaseManager getPhaseManager() { return phaseManager; }
}
