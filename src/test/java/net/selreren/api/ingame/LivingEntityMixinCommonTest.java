package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.player.PlayerSprintEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import standin.loader.MixinAgent;

class LivingEntityMixinCommonTest {

    @EventSubscriber
    public static class Sprints {
        static final List<String> seen = new ArrayList<>();

        @Subscribes
        public static void entity(EntityEvents.EntitySprintEvent event) {
            seen.add("entity " + event.sprinting);
        }

        @Subscribes
        public static void player(PlayerSprintEvent event) {
            seen.add("player " + event.sprinting);
        }
    }

    @Test
    void setSprintingPostsTheEntityThenThePlayerEvent() {
        EventDispatcher.register(Sprints.class);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), "Runner");

        player.setSprinting(true);

        assertEquals(List.of("entity true", "player true"), Sprints.seen);
        assertTrue(MixinAgent.ERRORS.isEmpty(), () -> "mixin errors: " + MixinAgent.ERRORS);
    }
}
