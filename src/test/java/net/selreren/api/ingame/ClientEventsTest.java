/*
 * Checks, inside the host world started by InGameTest, that client events are posted in the right
 * order and carry the host's own objects. Start records the markers posted while the client
 * starts, and its reload listener appends to the same list. Seen keeps every event it receives and
 * also replaces the fog with a nearer sphere. watch registers Seen and clears its list, so each
 * test reads only the events from its own calls, and seen then filters them by type in the order
 * they were received.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.*;
import static net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents.Stage.*;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;

import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.multiplatform.event.client.ClientSetupEvent;
import net.selreren.api.multiplatform.event.client.render.gui.HudOverlayRenderEvent;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents;
import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents.RenderFog;
import net.selreren.api.multiplatform.event.gltf.RegisterClientReloadListenersEvents;
import net.selreren.api.multiplatform.event.level.ClientPlayerConnexionEvent;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.selreren.api.util.fog.FogUtils;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

class ClientEventsTest extends InGameTest {
    static final Minecraft mc = Minecraft.getInstance();

    /** Listed in the test meta file: sees the host's client start. */
    @EventSubscriber
    public static class Start {
        /**
         * Filled during host start before any test here runs, so it holds exactly the two markers;
         * the reload test appends the listener's argument and then removes it again.
         */
        static final List<Object> seen = new ArrayList<>();

        @Subscribes
        public static void setup(ClientSetupEvent e) { seen.add("setup"); }

        @Subscribes
        public static void stages(RenderLevelStageEvents.RegisterStageEvent e) { seen.add("stages"); }

        @Subscribes
        public static void listeners(RegisterClientReloadListenersEvents e) { e.registerReloadListener(seen::add); }
    }

    @EventSubscriber
    public static class Seen {
        /**
         * Shared by all tests in this class; watch clears it at the start of each recording.
         */
        static final List<ObliviousEvent> events = new ArrayList<>();

        @Subscribes
        public static void any(ObliviousEvent e) { events.add(e); }

        @Subscribes
        public static void fog(RenderFog e) { FogUtils.applyFogSettings(new RenderFog(0, e.getFarPlaneDistance() / 2, FogShape.SPHERE)); }
    }

    static <T> List<T> seen(Class<T> type) {
        // Order of receipt is kept, so an index refers to posting order among events of that type.
        return Seen.events.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static void watch() {
        EventDispatcher.register(Seen.class);
        Seen.events.clear();
    }

    @Test
    void ticks() {
        watch();
        // One server tick and then one client tick: the expected text lists the server tick with
        // its two level ticks and the nested player tick, then the client tick.
        server.tickServer(() -> true);
        mc.tick();
        // Each event becomes its simple name with "Tick" replaced by a space, then its phase, so
        // ServerTick at START gives "Server START". Player ticks of anyone other than player() are
        // filtered out.
        assertEquals("Server START, Level START, Player START, Player END, Level END, Level START, Level END, Server END, "
                + "Client START, Level START, Level END, Client END", String.join(", ", seen(TickingEvents.class).stream()
                .filter(e -> !(e instanceof TickingEvents.PlayerTick p) || p.getPlayer() == player())
                .map(e -> e.getClass().getSimpleName().replace("Tick", " ") + e.getPhase()).toList()));
        assertSame(server, seen(TickingEvents.ServerTick.class).get(0).getServer());
        // Index 4 counts only LevelTick events: the server's two levels post START and END first,
        // so index 4 is the START of the client level.
        assertSame(mc.level, seen(TickingEvents.LevelTick.class).get(4).getLevel());
    }

    @Test
    void clientStartPostedOnceAndTheReloadCallsTheRegisteredListener() {
        assertEquals(List.of("setup", "stages"), Start.seen);
        mc.getResourceManager().createReload();
        assertEquals(List.of("setup", "stages", mc.getResourceManager()), Start.seen);
        // Takes the resource manager back out so the list holds only the two start markers again.
        Start.seen.remove(2);
    }

    @Test
    void logoutThenLogin() {
        ServerPlayer old = player();
        Object left = mc.level;
        watch();
        // Removing the player disconnects the client and clears mc.level; left keeps the old level
        // to compare with the LoggedOut event.
        server.getPlayerList().remove(old);
        assertNull(mc.level);
        // Uses the same UUID, so placing this player counts as the same player logging back in.
        ServerPlayer back = new ServerPlayer(server, server.overworld(), old.getUUID(), "Dev");
        back.teleportTo(0.5, 70, 0.5);
        server.getPlayerList().placeNewPlayer(back);

        List<ClientPlayerConnexionEvent> seen = seen(ClientPlayerConnexionEvent.class);
        assertEquals(2, seen.size());
        assertSame(left, assertInstanceOf(ClientPlayerConnexionEvent.LoggedOut.class, seen.get(0)).getLevel());
        assertSame(mc.level, assertInstanceOf(ClientPlayerConnexionEvent.LoggedIn.class, seen.get(1)).getLevel());
    }

    @Test
    void framesPostTheFogAndEachStageInOrderThenTheHudEachLayer() {
        Camera camera = new Camera();
        camera.setup(mc.player);
        // Returns a fixed partial tick of 0.5, whatever the argument.
        DeltaTracker delta = running -> 0.5F;
        Matrix4f view = new Matrix4f(), projection = new Matrix4f();
        GuiGraphics graphics = new GuiGraphics();
        watch();
        mc.levelRenderer.renderLevel(delta, false, camera, view, projection);
        // The client tick between the two frames gives the second frame the next render tick.
        mc.tick();
        mc.levelRenderer.renderLevel(delta, false, camera, view, projection);
        mc.gui.render(graphics, delta);

        RenderFog fog = seen(RenderFog.class).get(0);
        // The event holds the host's fog before the subscriber replaced it (near 172.8, far 192,
        // cylinder), while the shader holds the subscriber's 0 to 96 sphere.
        assertEquals("172.8 192.0 CYLINDER", fog.getNearPlaneDistance() + " " + fog.getFarPlaneDistance() + " " + fog.getFogShape());
        assertEquals("0.0 96.0 SPHERE", RenderSystem.getShaderFogStart() + " " + RenderSystem.getShaderFogEnd() + " " + RenderSystem.getShaderFogShape());

        List<RenderLevelStageEvents> stages = seen(RenderLevelStageEvents.class);
        List<?> order = List.of(AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_CUTOUT_MIPPED_BLOCKS, AFTER_CUTOUT_BLOCKS, AFTER_ENTITIES,
                AFTER_BLOCK_ENTITIES, AFTER_TRANSLUCENT_BLOCKS, AFTER_TRIPWIRE_BLOCKS, AFTER_PARTICLES, AFTER_WEATHER, AFTER_LEVEL);
        // Eleven stages for each of the two frames.
        assertEquals(22, stages.size());
        for (int i = 0; i < 22; i++) {
            RenderLevelStageEvents e = stages.get(i);
            assertSame(order.get(i % 11), e.getStage());
            assertSame(view, e.getViewMatrix());
            assertSame(projection, e.getProjectionMatrix());
            assertSame(camera, e.getCamera());
            assertSame(delta, e.getPartialTick());
            // i / 11 * 11 is the first event of the same frame, for example i = 15 gives 11, so
            // every stage of a frame shares one frustum.
            assertSame(stages.get(i / 11 * 11).getFrustum(), e.getFrustum());
            // The render tick equals the first frame's tick for i below 11 and is one higher for
            // the second frame.
            assertEquals(stages.get(0).getRenderTick() + i / 11, e.getRenderTick());
        }
        List<HudOverlayRenderEvent> hud = seen(HudOverlayRenderEvent.class);
        // One HUD event per HudElement, in declaration order, each with the same graphics object.
        assertEquals(List.of(HudElement.values()), hud.stream().map(HudOverlayRenderEvent::getElement).toList());
        hud.forEach(e -> assertSame(graphics, e.getGraphics()));
    }
}
