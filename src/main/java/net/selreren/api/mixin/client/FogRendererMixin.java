package net.selreren.api.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.minecraft.client.renderer.FogRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts RenderFog with the planes and shape the game has just set; subscribers may set their own after it. */
@Mixin(FogRenderer.class)
public abstract class FogRendererMixin {
    @Inject(method = "setupFog", at = @At("TAIL"))
    private static void oblivious_core$renderFog(CallbackInfo ci) {
        EventDispatcher.post(new ViewportEvents.RenderFog(RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd(), RenderSystem.getShaderFogShape()));
    }
}
