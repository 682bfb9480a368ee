// Stand-in for Minecraft 1.21.1's EnderDragonPhase.
package net.minecraft.world.entity.boss.enderdragon.phases;

public class EnderDragonPhase<T> {
    public static final EnderDragonPhase<?> HOLDING_PATTERN = new EnderDragonPhase<>("HoldingPattern");
    public static final EnderDragonPhase<?> LANDING = new EnderDragonPhase<>("Landing");
    public static final EnderDragonPhase<?> TAKEOFF = new EnderDragonPhase<>("Takeoff");
    public static final EnderDragonPhase<?> DYING = new EnderDragonPhase<>("Dying");
    public static final EnderDragonPhase<?> HOVERING = new EnderDragonPhase<>("Hover");

    private final String name;

    private EnderDragonPhase(String name) { this.name = name; }

    /**
     * Gives only the name, unlike vanilla, which adds the phase's numeric id after it.
     */
    @Override
    public String toString() { return name; }
}
