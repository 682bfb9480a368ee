// Stand-in for Minecraft 1.21.1's FogRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;

public class FogRenderer {
    public enum FogMode { FOG_SKY, FOG_TERRAIN }

    /** Close fog in water or lava at the camera, else at the render distance's edge; isFoggy is not modelled. */
    public static void setupFog(Camera camera, FogMode fogMode, float renderDistance, boolean isFoggy, float partialTick) {
        FogType fluid = camera.getFluidInCamera();
        boolean terrain = fluid == FogType.NONE && fogMode == FogMode.FOG_TERRAIN;
        RenderSystem.setShaderFogStart(fluid == FogType.WATER ? -8 : terrain ? renderDistance - Math.min(Math.max(renderDistance / 10, 4), 64) : 0);
        RenderSystem.setShaderFogEnd(fluid == FogType.WATER ? 96 : fluid == FogType.LAVA ? 1 : renderDistance);
        RenderSystem.setShaderFogShape(terrain ? FogShape.CYLINDER : FogShape.SPHERE);
    }
}
