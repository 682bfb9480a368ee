// Stand-in for Minecraft 1.21.1's WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Centred on 0, 0. */
public class WorldBorder {
    private double size = 5.9999968E7;

    public void setSize(double size) { this.size = size; }

    /** The square inside the border, unbounded in height. */
    public VoxelShape getCollisionShape() {
        double r = size / 2.0;
        return new VoxelShape(new AABB(-r, Double.NEGATIVE_INFINITY, -r, r, Double.POSITIVE_INFINITY, r));
    }
}
