// Stand-in for Minecraft 1.21.1's LevelRenderer.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;

/** A frame sets up the fog, then draws its passes in vanilla order (here they draw nothing). */
public class LevelRenderer {
    private int ticks;
    private Frustum cullingFrustum;

    public void tick() { ticks++; }

    /**
     * Both matrices and renderBlockOutline go unused here, while Minecraft culls and draws with
     * them.
     */
    public void renderLevel(DeltaTracker deltaTracker, boolean renderBlockOutline, Camera camera, Matrix4f frustumMatrix, Matrix4f projectionMatrix) {
        cullingFrustum = new Frustum();
        // Converts chunks to blocks: the default of 12 chunks gives a distance of 192.
        float distance = Minecraft.getInstance().options.renderDistance().get() * 16.0F;
        FogRenderer.setupFog(camera, FogRenderer.FogMode.FOG_TERRAIN, distance, false, deltaTracker.getGameTimeDeltaPartialTick(false));
        renderSky();
        renderSectionLayer(RenderType.solid());
        renderSectionLayer(RenderType.cutoutMipped());
        renderSectionLayer(RenderType.cutout());
        renderEntities();
        renderBlockEntities();
        renderSectionLayer(RenderType.translucent());
        renderSectionLayer(RenderType.tripwire());
        renderParticles();
        renderSnowAndRain();
    }

    private void renderSky() {}
    private void renderSectionLayer(RenderType renderType) {}
    private void renderEntities() {}
    private void renderBlockEntities() {}
    private void renderParticles() {}
    private void renderSnowAndRain() {}
}
