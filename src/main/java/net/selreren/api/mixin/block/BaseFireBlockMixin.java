/*
 * Wraps the portal-shape lookup in fire placement so that a found empty frame is reported, while
 * the Optional handed back to onPlace stays the same.
 */
package net.selreren.api.mixin.block;

import java.util.Optional;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.portal.PortalShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;

/** Posts PortalSpawn when fire finds an empty portal frame, before the portal fills it. */
@Mixin(BaseFireBlock.class)
public abstract class BaseFireBlockMixin {
    @Redirect(method = "onPlace", at = @At(value = "INVOKE", target = "findEmptyPortalShape"))
    private Optional<PortalShape> oblivious_core$portal(LevelAccessor level, BlockPos pos, Direction.Axis axis) {
        var shape = PortalShape.findEmptyPortalShape(level, pos, axis);
        // Posts only when a frame was found. An empty Optional passes back silently, and onPlace
        // still decides from the same result whether a portal is made.
        shape.ifPresent(found -> EventDispatcher.post(new BlockEvents.PortalSpawn(level, pos, found)));
        return shape;
    }
}
