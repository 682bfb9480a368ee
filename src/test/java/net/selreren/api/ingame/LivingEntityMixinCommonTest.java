/*
 * Checks that making the player sprint posts the generic entity sprint event first and then the
 * player sprint event, each with the new sprinting value, by logging both into one list from a
 * single subscriber.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.player.PlayerSprintEvent;

class LivingEntityMixinCommonTest extends InGameTest {

    @EventSubscriber
    public static class Sprints {
        /**
         * Each handler appends its event kind and the sprinting flag, so the list shows both the
         * posting order and the values.
         */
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
        // Registered inside the test, so only sprint changes from this point on are logged.
        EventDispatcher.register(Sprints.class);

        player().setSprinting(true);

        assertEquals(List.of("entity true", "player true"), Sprints.seen);
    }
}
