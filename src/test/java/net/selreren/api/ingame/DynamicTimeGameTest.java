/*
 * Checks that a custom day, night or cycle length changes the daytime query, the sky angle, the
 * moon phase, the tick conversions, phantom spawns and the wandering trader delay. Each test sets
 * lengths with /timecycle, and standardCycle puts the cycle back to 24000 after each test, even
 * one that fails.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.storage.ServerLevelData;

class DynamicTimeGameTest extends InGameTest {

    @AfterEach
    void standardCycle() {
        run("/timecycle setcycle 24000");
    }

    @Test
    void timeQueryAnswersTheDayTimeModuloTheCycle() {
        run("/timecycle setcycle 20000");
        run("/time set 30500");

        // 30500 modulo the 20000 cycle is 10500.
        assertTrue(run("/time query daytime").contains("The time is 10500"));
    }

    @Test
    void skyAngleMoonAndGameplayDayFollowTheCycle() {
        run("/timecycle setday 6000");
        run("/timecycle setnight 18000");
        Minecraft mc = Minecraft.getInstance();

        run("/time set 3000");
        // 3000 is the middle of the 6000-tick day and maps to the noon angle 0.0; 15000 is 6000 +
        // 9000, the middle of the 18000-tick night, and gives 0.5.
        assertEquals(0.0F, mc.level.getTimeOfDay(0.0F), 1e-6F);
        assertTrue(DynamicTimeAPI.isDayGameplay(server.overworld()));
        run("/time set 15000");
        assertEquals(0.5F, mc.level.getTimeOfDay(0.0F), 1e-6F);
        assertTrue(DynamicTimeAPI.isNightGameplay(server.overworld()));

        // The cycle here is still 6000 + 18000 = 24000, so the moon phase only steps at tick
        // 24000.
        assertEquals(0, mc.level.dimensionType().moonPhase(23999L));
        assertEquals(1, mc.level.dimensionType().moonPhase(24000L));
    }

    @Test
    void conversionsScaleWithTheCycleWithoutWrapping() {
        run("/timecycle setcycle 48000");
        ServerLevel level = server.overworld();

        // A 48000 cycle is twice 24000, so each virtual tick takes two real ticks: 6000 becomes
        // 12000, and 72000 becomes 144000 without wrapping at the cycle.
        assertEquals(12000L, DynamicTimeAPI.realFromVirtual(level, 6000L));
        assertEquals(144000L, DynamicTimeAPI.realFromVirtual(level, 72000L));
        assertEquals(36000L, DynamicTimeAPI.virtualFromReal(level, 72000L));
    }

    @Test
    void phantomsComeOnlyForPlayersWithoutRestUnderACustomCycle() {
        run("/timecycle setday 6000");
        run("/timecycle setnight 18000");
        ServerLevel level = server.overworld();
        level.getLevelData().setDifficulty(Difficulty.HARD);
        // Hard difficulty and a fixed seed make the spawn attempts repeatable.
        level.random.setSeed(7L);

        // 12000 falls in the night, which runs from 6000 for 18000 ticks.
        run("/time set 12000");
        player().getStats().setValue(player(), Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 0);
        run("/tick step 5000");
        assertEquals(0, phantoms(level));

        // A very large time since rest makes the player a phantom target.
        player().getStats().setValue(player(), Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 10_000_000);
        run("/tick step 5000");
        assertTrue(phantoms(level) > 0);

        // Puts back the difficulty and the stat for later tests.
        level.getLevelData().setDifficulty(Difficulty.NORMAL);
        player().getStats().setValue(player(), Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 0);
    }

    private static long phantoms(ServerLevel level) {
        // The world border's bounds cover the whole level, so every phantom in it is counted.
        return level.getEntitiesOfClass(Phantom.class, level.getWorldBorder().getCollisionShape().bounds()).size();
    }

    @Test
    void tradersNextAttemptComesOneCycleLater() {
        // With a 20000 cycle, one real tick is 24000 / 20000 = 1.2 virtual ticks.
        run("/timecycle setcycle 20000");
        ServerLevelData data = server.overworld().getLevelData();

        int steps = 0;
        while (data.getWanderingTraderSpawnDelay() > 0 && steps++ < 30) run("/tick step 1000");
        run("/tick step 1000");

        // The attempt resets the delay to the cycle; one step of 1200 virtual ticks (1000 real) has
        // passed since.
        assertEquals(19000, data.getWanderingTraderSpawnDelay());
    }
}
