/*
 * Checks that EventDispatcher.registerSubscribers finds the annotated Listener and calls its
 * static handlers for posted events. A BossBarEvents handler also receives a subclass instance, in
 * posting order, and is not called for an unrelated event type. A handler that sets the cancelled
 * flag leaves it set on the object the poster still holds.
 */
package net.selreren.api.multiplatform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.block.BlockEvents;
import net.selreren.api.multiplatform.event.boss.BossBarEvents;
import net.minecraft.core.BlockPos;

class EventDispatcherTest {

    @EventSubscriber
    public static class Listener {
        /**
         * The list is static, so it keeps events between runs; the test clears it right after
         * registering.
         */
        static final List<Object> seen = new ArrayList<>();

        @Subscribes
        public static void onBossBar(BossBarEvents event) {
            seen.add(event);
        }

        @Subscribes
        public static void onTrample(BlockEvents.FarmlandTrample event) {
            event.setCancelled(true);
        }
    }

    @Test
    void listedSubscriberGetsEventsOfItsTypeAndSubtypesAndSetsFlags() {
        EventDispatcher.registerSubscribers();
        Listener.seen.clear();

        BossBarEvents base = new BossBarEvents(UUID.randomUUID());
        BossBarEvents.BossBarRemoved removed = new BossBarEvents.BossBarRemoved(UUID.randomUUID());
        EventDispatcher.post(base);
        EventDispatcher.post(removed);
        // A CropGrowPre event matches neither handler, so it must not show up in seen.
        EventDispatcher.post(new BlockEvents.CropGrowPre(null, new BlockPos(0, 0, 0), null));
        assertEquals(List.of(base, removed), Listener.seen);

        BlockEvents.FarmlandTrample trample = new BlockEvents.FarmlandTrample(null, null, new BlockPos(0, 0, 0));
        EventDispatcher.post(trample);
        // The flag is read from the same object that was posted, which shows that handlers receive
        // the poster's instance and not a copy.
        assertTrue(trample.isCancelled());
    }
}
