/*
 * Client-side fog helpers: they pick a fog type from the camera position, compute near/far plane
 * pairs, push a fog event's planes and shape into RenderSystem, and blend values by linear
 * interpolation. Every plane array returned has two elements, near at index 0 and far at index 1.
 */
package net.selreren.api.util.fog;

import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;

public class FogUtils {

    /**
     * Water at the camera block yields WATER; LAVA is returned only for a burning entity outside
     * water.
     */
    public static FogType getFogType(Camera camera) {
        FluidState fluidState = camera.getEntity().level().getFluidState(camera.getBlockPosition());
        if (fluidState.is(FluidTags.WATER)) return FogType.WATER;
        if (camera.getEntity().isOnFire()) return FogType.LAVA;
        return FogType.NONE;
    }

    public static float[] computeDefaultFogPlanes(Camera camera, float renderDistance) {
        float near = 0.0f;
        // Example: a renderDistance of 16 gives planes 0 and 64.
        float far = renderDistance * 4.0f;
        return new float[]{near, far};
    }

    public static boolean isInCustomFogBlock(ClientLevel level, Camera camera) {
        // Tests the block state rather than the fluid state, so unlike getFogType it does not
        // match waterlogged blocks.
        return level.getBlockState(camera.getBlockPosition()).is(Blocks.WATER);
    }

    public static double computeZoomFov(double originalFov, boolean isScoped) {
        if (isScoped) {
            // Example: a FOV of 70 while scoped gives 21.
            return originalFov * 0.3;
        }
        return originalFov;
    }

    public static void applyFogSettings(ViewportEvents.RenderFog event) {
        RenderSystem.setShaderFogStart(event.getNearPlaneDistance());
        RenderSystem.setShaderFogEnd(event.getFarPlaneDistance());
        RenderSystem.setShaderFogShape(event.getFogShape());
    }

    public static float interpolateFogFactor(float current, float target, float speed) {
        // Returns current + speed * (target - current); for example current 0, target 1 and speed
        // 0.1 give 0.1, so repeated calls approach the target.
        return Mth.lerp(speed, current, target);
    }

    public static float[] computeInterpolatedPlanes(float factor, float vanillaNear, float vanillaFar) {
        // A factor of 0 gives planes 0 and 4, and 1 gives the vanilla planes; 0.5 with vanilla 10
        // and 100 gives 5 and 52.
        float near = Mth.lerp(factor, 0.0f, vanillaNear);
        float far = Mth.lerp(factor, 4.0f, vanillaFar);
        return new float[]{near, far};
    }
}
