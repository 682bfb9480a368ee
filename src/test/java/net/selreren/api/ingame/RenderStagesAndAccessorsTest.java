/*
 * Checks that a custom render stage can be registered for a render type that has no stage yet,
 * that a type already bound to a stage is refused, that stage names print as namespace:path, and
 * that the accessor mixins read members of host objects.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.selreren.api.mixin.accessor.FluidAccessor;
import net.selreren.api.mixin.accessor.RenderStateShardAccessor;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents.RegisterStageEvent;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents.Stage;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluids;

/** Render stages, the accessor mixins on host objects. */
class RenderStagesAndAccessorsTest extends InGameTest {

    @Test
    void customStagesClaimOneRenderTypeEach() {
        RenderType glow = new RenderType("glow");
        // A new render type has no stage until one is registered for it.
        assertNull(Stage.fromRenderType(glow));

        Stage stage = new RegisterStageEvent().register(ResourceLocation.fromNamespaceAndPath("testmod", "after_glow"), glow);
        assertSame(stage, Stage.fromRenderType(glow));
        assertEquals("testmod:after_glow", stage.toString());
        assertEquals("oblivious_core:after_level", Stage.AFTER_LEVEL.toString());

        // solid already belongs to AFTER_SOLID_BLOCKS, so a second claim throws and the existing
        // binding stays, as the next line checks.
        assertThrows(IllegalArgumentException.class,
                () -> new RegisterStageEvent().register(ResourceLocation.fromNamespaceAndPath("testmod", "again"), RenderType.solid()));
        assertSame(Stage.AFTER_SOLID_BLOCKS, Stage.fromRenderType(RenderType.solid()));
    }

    @Test
    void accessorsReadTheHostObjects() {
        // invokeIsEmpty calls the fluid's own emptiness check through the accessor: true for
        // EMPTY, false for WATER.
        assertTrue(((FluidAccessor) Fluids.EMPTY).invokeIsEmpty());
        assertFalse(((FluidAccessor) Fluids.WATER).invokeIsEmpty());
        assertEquals("translucent", ((RenderStateShardAccessor) RenderType.translucent()).getName());
    }
}
