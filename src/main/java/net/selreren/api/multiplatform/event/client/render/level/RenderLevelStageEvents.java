/*
 * A render pass event that carries the stage plus the renderer, matrices, ticks, camera and
 * frustum for it, while the nested Stage class keeps a static registry that maps block render
 * types to stages. Built-in stages register while the class initializes, and RegisterStageEvent
 * lets listeners add more through the same rules. A render type can be bound to at most one stage,
 * and fromRenderType looks a stage up from a render type.
 */
package net.selreren.api.multiplatform.event.client.render.level;

import java.util.HashMap;
import java.util.Map;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class RenderLevelStageEvents extends ObliviousEvent {
    private final Stage stage;
    private final LevelRenderer levelRenderer;
    private final Matrix4f viewMatrix;
    private final Matrix4f projectionMatrix;
    /**
     * A whole-tick counter, kept separate from partialTick, which holds the DeltaTracker for the
     * fraction within a tick.
     */
    private final int renderTick;
    private final DeltaTracker partialTick;
    private final Camera camera;
    private final Frustum frustum;

    public RenderLevelStageEvents(Stage stage, LevelRenderer levelRenderer, Matrix4f viewMatrix, Matrix4f projectionMatrix, int renderTick, DeltaTracker partialTick, Camera camera, Frustum frustum) {
        this.stage = stage;
        this.levelRenderer = levelRenderer;
        this.viewMatrix = viewMatrix;
        this.projectionMatrix = projectionMatrix;
        this.renderTick = renderTick;
        this.partialTick = partialTick;
        this.camera = camera;
        this.frustum = frustum;
    }

    public Stage getStage() {
        return stage;
    }

    public LevelRenderer getLevelRenderer() {
        return levelRenderer;
    }

    public Matrix4f getViewMatrix() {
        return viewMatrix;
    }

    public Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    /** Combinación de projection * view. */
    public Matrix4f getViewProjectionMatrix() {
        // Copies the projection first so neither stored matrix is changed, then multiplies by view
        // to give projection * view; each call allocates a new matrix.
        return new Matrix4f(projectionMatrix).mul(viewMatrix);
    }

    public int getRenderTick() {
        return renderTick;
    }

    public DeltaTracker getPartialTick() {
        return partialTick;
    }

    public Camera getCamera() {
        return camera;
    }

    public Frustum getFrustum() {
        return frustum;
    }
    /**
     * Representa una etapa de renderización de Minecraft.
     * Puede ser un RenderType estándar o una etapa custom registrada.
     */
    public static class Stage {
        /**
         * Declared before the stage constants so the map already exists when their initializers
         * call register; moving it below them would make those calls fail with a
         * NullPointerException.
         */
        private static final Map<RenderType, Stage> RENDER_TYPE_STAGES = new HashMap<>();
        private final String name;

        private Stage(String name) {
            this.name = name;
        }

        private static Stage register(ResourceLocation name, RenderType renderType) {
            Stage s = new Stage(name.toString());
            // putIfAbsent returns the previous stage when the render type is taken, which triggers
            // the exception; stages with a null render type never enter the map, so several of
            // them may share a name.
            if (renderType != null && RENDER_TYPE_STAGES.putIfAbsent(renderType, s) != null) {
                throw new IllegalArgumentException("Already registered Stage for that renderstage: " + renderType);
            }
            return s;
        }

        private static Stage register(String name, RenderType renderType) {
            // Limit 2 splits only at the first colon: "mymod:glow" gives namespace "mymod" and
            // path "glow", while "after_sky" has no colon and falls back to
            // "oblivious_core:after_sky".
            String[] parts = name.split(":",2);
            if (parts.length == 2) {
                return register(ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]), renderType);
            } else {
                return register(ResourceLocation.fromNamespaceAndPath("oblivious_core", name), renderType);
            }
        }

        public static final Stage AFTER_SKY               = register("after_sky", null);
        public static final Stage AFTER_SOLID_BLOCKS       = register("after_solid_blocks", RenderType.solid());
        public static final Stage AFTER_CUTOUT_MIPPED_BLOCKS = register("after_cutout_mipped_blocks", RenderType.cutoutMipped());
        public static final Stage AFTER_CUTOUT_BLOCKS      = register("after_cutout_blocks", RenderType.cutout());
        public static final Stage AFTER_ENTITIES           = register("after_entities", null);
        public static final Stage AFTER_BLOCK_ENTITIES     = register("after_block_entities", null);
        public static final Stage AFTER_TRANSLUCENT_BLOCKS = register("after_translucent_blocks", RenderType.translucent());
        public static final Stage AFTER_TRIPWIRE_BLOCKS    = register("after_tripwire_blocks", RenderType.tripwire());
        public static final Stage AFTER_PARTICLES          = register("after_particles", null);
        public static final Stage AFTER_WEATHER            = register("after_weather", null);
        public static final Stage AFTER_LEVEL              = register("after_level", null);

        /**
         * Returns null for any render type with no bound stage, including the render types of the
         * null-bound stages above.
         */
        public static Stage fromRenderType(RenderType rt) {
            return RENDER_TYPE_STAGES.get(rt);
        }

        /**
         * Stage does not override equals, so stages compare by reference and this name is only for
         * display.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    public static class RegisterStageEvent extends ObliviousEvent {
        /**
         * Goes through the same duplicate check, so binding an already bound render type throws
         * IllegalArgumentException.
         */
        public Stage register(ResourceLocation name, RenderType renderType) {
            return Stage.register(name, renderType);
        }
    }
}
