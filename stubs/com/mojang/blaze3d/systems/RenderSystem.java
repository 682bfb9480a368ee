// Stand-in for Minecraft 1.21.1's RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.shaders.FogShape;

public final class RenderSystem {
    private static float shaderFogStart;
    private static float shaderFogEnd = 1.0F;
    private static FogShape shaderFogShape = FogShape.SPHERE;

    /**
     * No render-thread check here, unlike Minecraft, which asserts the render thread first.
     */
    public static void setShaderFogStart(float start) { shaderFogStart = start; }
    public static float getShaderFogStart() { return shaderFogStart; }
    public static void setShaderFogEnd(float end) { shaderFogEnd = end; }
    public static float getShaderFogEnd() { return shaderFogEnd; }
    public static void setShaderFogShape(FogShape shape) { shaderFogShape = shape; }
    public static FogShape getShaderFogShape() { return shaderFogShape; }
}
