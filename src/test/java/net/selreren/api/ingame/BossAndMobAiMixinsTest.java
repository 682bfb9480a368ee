/*
 * Before each test, registers one subscriber that logs events in order. Boss-bar change events are
 * logged as their simple class names; client updates, phase changes and AI decisions are logged as
 * the objects themselves. The cancelAi flag decides whether AI decisions are cancelled. Each test
 * drives vanilla objects directly and compares the log.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.boss.BossBarEvents;
import net.selreren.api.multiplatform.event.boss.BossEvents;
import net.selreren.api.multiplatform.event.entity.MobAIDecisionEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.monster.Zombie;

/** The events of boss bars, the dragon's phases and mob AI decisions, posted by their mixins. */
class BossAndMobAiMixinsTest extends InGameTest {

    @EventSubscriber
    public static class Seen {
        /**
         * A mixed list of strings for bar changes and event objects for the rest, so each test
         * filters by type.
         */
        static final List<Object> events = new ArrayList<>();
        /**
         * Set only around the tick under test, then reset.
         */
        static boolean cancelAi;

        @Subscribes
        public static void bossBar(BossBarEvents event) {
            // Client updates are kept whole so their values can be checked; other bar events are
            // kept by name only.
            events.add(event instanceof BossBarEvents.BossBarClientUpdate ? event : event.getClass().getSimpleName());
        }

        @Subscribes
        public static void phase(BossEvents.BossPhaseChanged event) {
            events.add(event);
        }

        @Subscribes
        public static void ai(MobAIDecisionEvent event) {
            events.add(event);
            event.setCancelled(cancelAi);
        }
    }

    @BeforeEach
    void listen() {
        // register skips methods it already holds, so calling it before every test adds no
        // duplicate subscribers.
        EventDispatcher.register(Seen.class);
        // Clears what the previous test logged, so each test can index the log from 0.
        Seen.events.clear();
    }

    @Test
    void bossBarChangesArePostedOncePerNewValue() {
        ServerBossEvent bar = new ServerBossEvent(Component.literal("Wither"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
        bar.addPlayer(player());
        // Repeats adding, setting and removing with values the bar already holds, so the log shows
        // which calls post nothing.
        bar.addPlayer(player());
        bar.setName(Component.literal("Wither"));
        bar.setName(Component.literal("Boss"));
        bar.setProgress(0.5F);
        bar.setProgress(0.5F);
        bar.setColor(BossEvent.BossBarColor.RED);
        bar.setOverlay(BossEvent.BossBarOverlay.PROGRESS);
        bar.setVisible(false);
        bar.setVisible(false);
        bar.removePlayer(player());
        bar.removePlayer(player());
        bar.setDarkenScreen(true);
        bar.setDarkenScreen(true);
        bar.setPlayBossMusic(true);
        bar.setCreateWorldFog(false);
        bar.removeAllPlayers();

        // The second addPlayer, setName to the same "Wither", the second setProgress(0.5F),
        // setOverlay(PROGRESS), the second setVisible(false) and the second removePlayer have no
        // entry here, while both setDarkenScreen(true) calls do.
        assertEquals(List.of("BossBarCreated", "BossBarPlayerAdded", "BossBarNameChanged", "BossBarProgressChanged", "BossBarColorChanged",
                "BossBarVisibilityChanged", "BossBarPlayerRemoved", "BossBarDarkenScreenChanged",
                "BossBarDarkenScreenChanged", "BossBarPlayBossMusicChanged", "BossBarCreateWorldFogChanged", "BossBarRemoved"),
                Seen.events.stream().filter(String.class::isInstance).toList());
        // One client update per setter call while the bar is visible, with the values after it.
        List<?> updates = Seen.events.stream().filter(BossBarEvents.BossBarClientUpdate.class::isInstance).toList();
        // Index 5 is the last of the six expected updates, so it holds the final name, progress,
        // color and overlay.
        BossBarEvents.BossBarClientUpdate last = (BossBarEvents.BossBarClientUpdate) updates.get(5);
        assertEquals(List.of(6, bar.getId(), "Boss", 0.5F, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS),
                List.of(updates.size(), last.getId(), last.getName().getString(), last.getProgress(), last.getColor(), last.getOverlay()));
    }

    @Test
    void dragonPhaseChangeIsPosted() {
        EnderDragon dragon = EntityType.ENDER_DRAGON.create(server.overworld());
        dragon.getPhaseManager().setPhase(EnderDragonPhase.LANDING);

        // Index 0 works because the log was cleared before the test and the phase change is the
        // first event posted.
        BossEvents.BossPhaseChanged event = (BossEvents.BossPhaseChanged) Seen.events.get(0);
        assertSame(dragon, event.boss);
        // newPhase is compared with the phase's name string, not the phase object.
        assertEquals("Landing", event.newPhase);
    }

    @Test
    void cancelledAiDecisionKeepsTheGoalFromStarting() {
        // One-element arrays let the anonymous goals update counters that the test reads.
        boolean[] started = {false};
        int[] ticks = {0};
        Goal goal = new Goal() {
            @Override public boolean canUse() { return true; }
            @Override public void start() { started[0] = true; }
        };
        Goal running = new Goal() {
            @Override public boolean canUse() { return true; }
            @Override public void tick() { ticks[0]++; }
        };
        Zombie zombie = new Zombie(server.overworld());
        GoalSelector goals = ((net.selreren.api.mixin.accessor.GoalSelectorAccessor) zombie).getGoalSelector();
        goals.addGoal(1, running);
        // The first tick starts the priority-1 goal and ticks it once, so ticks is 1.
        zombie.tick();
        // The new priority-0 goal is a candidate from the next tick onward.
        goals.addGoal(0, goal);
        // Drops the decision events from the first tick, so index 0 below is the new goal's
        // decision.
        Seen.events.clear();

        Seen.cancelAi = true;
        // Only this tick runs with cancellation on.
        zombie.tick();
        Seen.cancelAi = false;
        MobAIDecisionEvent event = (MobAIDecisionEvent) Seen.events.get(0);
        assertSame(zombie, event.getMob());
        assertSame(goal, event.getGoal());
        // The cancelled decision kept the goal from starting.
        assertFalse(started[0]);
        // The rest of the tick goes on: the running goal still ticks.
        assertEquals(2, ticks[0]);

        zombie.tick();
        // With cancellation off, the next tick starts the goal.
        assertTrue(started[0]);
    }
}
