// Stand-in for Minecraft 1.21.1's Camera.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;

public class Camera {
    private Entity entity;
    private BlockPos blockPosition;

    /** Stand-in: the camera sits at the entity's block. */
    public void setup(Entity entity) {
        this.entity = entity;
        blockPosition = entity.blockPosition();
    }

    public Entity getEntity() { return entity; }
    public BlockPos getBlockPosition() { return blockPosition; }

    /**
     * The stub checks only the water and lava tags for the whole block; Minecraft also reports
     * powder snow.
     */
    public FogType getFluidInCamera() {
        FluidState f = entity.level().getFluidState(blockPosition);
        return f.is(FluidTags.WATER) ? FogType.WATER : f.is(FluidTags.LAVA) ? FogType.LAVA : FogType.NONE;
    }
}
