/*
 * Exposes Fluid's isEmpty method through an interface so code outside Fluid can call it.
 */
package net.selreren.api.mixin.accessor;

import net.minecraft.world.level.material.Fluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Fluid.class)
public interface FluidAccessor {
    @Invoker("isEmpty")
    boolean invokeIsEmpty();
}
