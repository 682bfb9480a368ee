/*
 * Gives code outside RenderStateShard read access to each shard's name field through a getter.
 */
package net.selreren.api.mixin.accessor;

import net.minecraft.client.renderer.RenderStateShard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RenderStateShard.class)
public interface RenderStateShardAccessor {
    @Accessor("name")
    String getName();
}
