/*
 * Runs /timecycle as the player and checks its feedback, the values synced to the client's world
 * variables, the argument bounds, the operator requirement and how often the level tick listener
 * prints. standardCycle sets the cycle back to 24000 after each test, so each test starts from a
 * 12000 day.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

class TimeCycleCommandTest extends InGameTest {

    @AfterEach
    void standardCycle() {
        run("/timecycle setcycle 24000");
    }

    @Test
    void operatorSetsDayNightAndCycleAndTheClientGetsThem() {
        assertTrue(run("/timecycle setday 6000").contains("Day Length set on 6000 ticks"));
        assertTrue(run("/timecycle setnight 18000").contains("Night Length set on 18000 ticks"));
        // The cycle length is day plus night: 6000 + 18000 = 24000.
        assertTrue(run("/timecycle get").contains("Day : 6000 ticks | Night : 18000 ticks | Cycle Length : 24000 ticks"));
        assertEquals(6000, ObliviousVariables.getWorldVars(Minecraft.getInstance().level, WorldTimeVariables.class).dayLength);

        assertTrue(run("/timecycle setcycle 25001").contains("Cycle day+night set on 25001 ticks"));
        // setcycle splits the length in two and gives the odd tick to the night: 25001 becomes a
        // 12500 day and a 12501 night.
        assertTrue(run("/timecycle get").contains("Day : 12500 ticks | Night : 12501 ticks | Cycle Length : 25001 ticks"));
        assertEquals(12501, ObliviousVariables.getWorldVars(Minecraft.getInstance().level, WorldTimeVariables.class).nightLength);
    }

    @Test
    void outOfRangeAndNonNumbersAreRefused() {
        // The integer argument checks the bounds while parsing, so a refused value changes
        // nothing, as the final get shows.
        assertTrue(run("/timecycle setcycle 1999").contains("Integer must not be less than 2000, found 1999"));
        assertTrue(run("/timecycle setday 48001").contains("Integer must not be more than 48000, found 48001"));
        assertTrue(run("/timecycle setnight long").contains("Invalid integer 'long'"));
        assertTrue(run("/timecycle get").contains("Cycle Length : 24000 ticks"));
    }

    @Test
    void nonOperatorIsRefused() {
        ServerPlayer guest = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), "Guest");
        // At permission level 0 the operator-only command cannot be seen, so the guest gets the
        // unknown-command message and the day stays at 12000.
        server.getCommands().performPrefixedCommand(new CommandSourceStack(server, server.overworld(), guest, 0, "Guest"), "/timecycle setday 6000");

        assertEquals("Unknown or incomplete command, see below for error", guest.getReceivedMessages().get(0).getString());
        assertTrue(run("/timecycle get").contains("Day : 12000 ticks"));
    }

    @Test
    void levelTickListenerRunsOnEveryLevelTick() {
        server.overworld().setDayTime(1000);

        String printed = run("/tick step 2");

        // The listener ignores the phase: it prints at the START and at the END of each overworld tick.
        assertEquals(4, printed.split("isDay", -1).length - 1);
    }
}
