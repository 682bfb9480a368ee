/*
 * Checks that player actions post their events with the right fields, and that a subscriber can
 * change or cancel them. Events is registered once, when the class loads. It logs every item-use
 * event with its duration, sets the duration of non-player use events when duration is above zero,
 * and cancels player use and sleep events while cancel is set. It also keeps the last other
 * player-package event for last to read. Tests set cancel or duration just around a call and reset
 * them right after, because these fields are shared by every test.
 */
package net.selreren.api.ingame;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.multiplatform.event.living.LivingEntityItemUseEvent;
import net.selreren.api.multiplatform.event.player.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;

class PlayerEventsTest extends InGameTest {

    /** Logs item use; sets the living event's duration, cancels the player event. */
    @EventSubscriber
    public static class Events {
        /**
         * Holds only events from a package ending in "player" that are not item-use events.
         */
        static ObliviousEvent last;
        static final List<String> uses = new ArrayList<>();
        static boolean cancel;
        static int duration;

        @Subscribes
        public static void any(ObliviousEvent e) {
            if (e instanceof LivingEntityItemUseEvent u) {
                uses.add(u.getClass().getSimpleName() + " " + u.getDuration());
                // The OR keeps a cancel already set elsewhere when cancel is false.
                if (u instanceof PlayerUseItemEvent) u.setCancelled(cancel || u.isCancelled());
                else if (duration > 0) u.setDuration(duration);
            } else if (e.getClass().getPackageName().endsWith("player")) {
                if (e instanceof PlayerSleepEvent s) s.setCancelled(cancel || s.isCancelled());
                last = e;
            }
        }
    }

    static {
        EventDispatcher.register(Events.class);
    }

    static <T> T last(Class<T> type) {
        // Throws ClassCastException when the last event has another type, which fails the test.
        return type.cast(Events.last);
    }

    @Test
    void attackJumpMenuAndSleep() {
        ServerPlayer p = player();
        Zombie zombie = new Zombie(server.overworld());
        p.attack(zombie);
        PlayerAttackEvent a = last(PlayerAttackEvent.class);
        // The zombie's 20 health minus one unarmed hit gives 19, so the attack went through after
        // the event.
        assertEquals(List.of(p, zombie, 19f), List.of(a.player, a.target, zombie.getHealth()));
        p.jumpFromGround();
        assertSame(p, last(PlayerJumpEvent.class).player);
        // hasImpulse shows the jump still happened after its event was posted.
        assertTrue(p.hasImpulse);
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        p.openMenu((id, q) -> menu);
        assertSame(menu, last(PlayerOpenMenuEvent.class).menuProvider);

        BlockPos bed = new BlockPos(3, 70, 3);
        Events.cancel = true;
        // With cancel set, the bed attempt fails and the player is not sleeping.
        assertFalse(p.startSleepInBed(bed) || p.isSleeping());
        Events.cancel = false;
        assertTrue(p.startSleepInBed(bed) && p.isSleeping());
        assertEquals(bed, last(PlayerSleepEvent.class).bedPos);
        p.stopSleeping();
    }

    @Test
    void respawnAndDimensionChange() {
        // Respawn returns a new player object, and the event must carry that object.
        ServerPlayer p = server.getPlayerList().respawn(player(), false);
        p.teleportTo(0.5, 70, 0.5);
        assertSame(p, last(PlayerRespawnEvent.class).player);
        p.changeDimension(new DimensionTransition(server.getLevel(Level.NETHER), 0.5, 70, 0.5));
        PlayerChangeDimensionEvent e = last(PlayerChangeDimensionEvent.class);
        assertEquals(List.of(p, Level.OVERWORLD, Level.NETHER), List.of(e.player, e.fromDimension, e.toDimension));
        // Returns the player to the overworld for later tests.
        p.changeDimension(new DimensionTransition(server.overworld(), 0.5, 70, 0.5));
    }

    @Test
    void itemUseObeysDurationAndCancel() {
        ServerPlayer p = player();
        // Three items with a use duration of 32 ticks.
        p.setItemInHand(MAIN_HAND, new ItemStack(new Item(32), 3));
        // The living start event sets the use to 2 ticks, so two ticks finish it and use up one
        // item.
        Events.duration = 2;
        p.startUsingItem(MAIN_HAND);
        Events.duration = 0;
        p.tick();
        p.tick();
        assertEquals(2, p.getItemInHand(MAIN_HAND).count());
        p.startUsingItem(MAIN_HAND);
        p.tick();
        p.releaseUsingItem();
        assertFalse(p.isUsingItem());
        // Each step is posted twice, as the living event and then as the player event; the living
        // Start shows 32, and the player Start shows the 2 the subscriber set. A tick reports the
        // time left before counting down, so one tick of the second use leaves 31 at Stop.
        assertEquals(List.of("Start 32", "Start 2", "Tick 2", "Tick 2", "Tick 1", "Tick 1", "Finish 0", "Finish 0",
                "Start 32", "Start 32", "Tick 32", "Tick 32", "Stop 31", "Stop 31"), Events.uses);

        Events.cancel = true;
        p.startUsingItem(MAIN_HAND);
        // Cancelling the player start event stops the use from beginning.
        assertFalse(p.isUsingItem());
        Events.cancel = false;
        p.startUsingItem(MAIN_HAND);
        Events.cancel = true;
        // Cancelling a tick event ends the use already running.
        p.tick();
        Events.cancel = false;
        assertFalse(p.isUsingItem());
        // Empties the hand for later tests.
        p.setItemInHand(MAIN_HAND, null);
    }
}
