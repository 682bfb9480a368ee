/*
 * Builds a closure at the start of each level render that captures the frame's view and projection
 * matrices, camera and delta. The TAIL hooks on the individual render passes then call that
 * closure with their own stage. Every stage event of a frame therefore shares those arguments. The
 * tick count and culling frustum are shadowed fields, so they are read each time the closure runs
 * rather than fixed at frame start.
 */
package net.selreren.api.mixin.client;

import java.util.function.Consumer;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents.Stage;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts a RenderLevelStageEvents after each pass of a frame, with the frame's matrices, camera and frustum. */
@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    @Shadow private int ticks;
    @Shadow private Frustum cullingFrustum;
    /**
     * Reassigned at the start of every renderLevel call and reused by all the pass hooks that
     * follow in that frame. Those hooks therefore depend on renderLevel having begun first.
     */
    @Unique private Consumer<Stage> oblivious_core$frame;

    @Inject(method = "renderLevel", at = @At("HEAD"))
    private void oblivious_core$startFrame(DeltaTracker delta, boolean outline, Camera camera, Matrix4f view, Matrix4f projection, CallbackInfo ci) {
        oblivious_core$frame = stage -> EventDispatcher.post(
                new RenderLevelStageEvents(stage, (LevelRenderer) (Object) this, view, projection, ticks, delta, camera, cullingFrustum));
    }

    @Inject(method = "renderSky", at = @At("TAIL"))
    private void oblivious_core$sky(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_SKY); }

    @Inject(method = "renderSectionLayer", at = @At("TAIL"))
    private void oblivious_core$layer(RenderType type, CallbackInfo ci) { oblivious_core$frame.accept(Stage.fromRenderType(type)); }

    @Inject(method = "renderEntities", at = @At("TAIL"))
    private void oblivious_core$entities(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_ENTITIES); }

    @Inject(method = "renderBlockEntities", at = @At("TAIL"))
    private void oblivious_core$blockEntities(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_BLOCK_ENTITIES); }

    @Inject(method = "renderParticles", at = @At("TAIL"))
    private void oblivious_core$particles(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_PARTICLES); }

    @Inject(method = "renderSnowAndRain", at = @At("TAIL"))
    private void oblivious_core$weather(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_WEATHER); }

    /**
     * Posts at the end of renderLevel through the same closure set at its start.
     */
    @Inject(method = "renderLevel", at = @At("TAIL"))
    private void oblivious_core$level(CallbackInfo ci) { oblivious_core$frame.accept(Stage.AFTER_LEVEL); }
}
