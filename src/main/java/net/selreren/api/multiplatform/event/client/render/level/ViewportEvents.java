package net.selreren.api.multiplatform.event.client.render.level;

import com.mojang.blaze3d.shaders.FogShape;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public class ViewportEvents extends ObliviousEvent {
    /**
     * Fired when the client sets up the fog, with the planes and shape it is about to use.
     */
    public static class RenderFog extends ViewportEvents {
        private final float nearPlaneDistance;
        private final float farPlaneDistance;
        private final FogShape fogShape;

        public RenderFog(float nearPlaneDistance, float farPlaneDistance, FogShape fogShape) {
            this.nearPlaneDistance = nearPlaneDistance;
            this.farPlaneDistance = farPlaneDistance;
            this.fogShape = fogShape;
        }

        public float getNearPlaneDistance() { return nearPlaneDistance; }
        public float getFarPlaneDistance() { return farPlaneDistance; }
        public FogShape getFogShape() { return fogShape; }
    }
}
