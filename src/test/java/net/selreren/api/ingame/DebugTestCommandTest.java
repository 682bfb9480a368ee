/*
 * Runs the /obvtest debug commands as the player and checks the output that run captures for signs
 * that the ping packet reached the client, that the variables synced and that the music started.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class DebugTestCommandTest extends InGameTest {

    @Test
    void pingReachesTheClientHandler() {
        assertTrue(run("/obvtest ping").contains("[CLIENT] Reçu: Ping du serveur vers client"));
    }

    @Test
    void changedVariablesAreInSyncOnTheClient() {
        run("/obvtest setplayervar true");
        // The map variable's new value depends on its state before the toggle, so it is read from
        // the toggle's output and reused in the sync check below.
        String toggled = run("/obvtest togglemapvar");
        boolean mapVar = toggled.contains("MapVars.secondtestvar = true");

        String checked = run("/obvtest checksync");
        assertTrue(checked.contains("Serveur testvar = true | Client testvar = true"));
        assertTrue(checked.contains("Serveur secondtestvar = " + mapVar + " | Client secondtestvar = " + mapVar));
        assertTrue(checked.contains("✅ Les valeurs sont bien synchronisées !"));
        assertTrue(run("/obvtest checkvars").contains("PlayerVariables.testvar = true"));
        // "maybe" is not a boolean, so no feedback line naming testvar may appear.
        assertFalse(run("/obvtest setplayervar maybe").contains("testvar"));
    }

    @Test
    void musicStartsTheBiomeMusicOnTheClient() {
        Minecraft mc = Minecraft.getInstance();
        run("/obvtest music");

        assertEquals(mc.level.getBiome(mc.player.blockPosition()).value().getBackgroundMusic().get(), mc.getMusicManager().getCurrentMusic());
        // Only the biome track may be playing, not a second sound.
        assertEquals(1, mc.getSoundManager().getPlayingSounds().size());
    }
}
