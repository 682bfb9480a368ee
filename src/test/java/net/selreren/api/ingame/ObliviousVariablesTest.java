/*
 * Checks the scopes of ObliviousVariables: map values are one object for all server dimensions,
 * world values are per dimension, player lifetime values outlast respawn and relogin, and session
 * values outlast respawn but restart at logout. Reading the same values through the client's level
 * and player shows that the server's writes were synced.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.test.variables.MapVars;
import net.selreren.api.network.test.variables.PlayerVariables;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;

class ObliviousVariablesTest extends InGameTest {

    /**
     * Given session scope by the lifetime test; visits is 0 again in each new session.
     */
    public static class Session {
        public int visits;
    }

    @Test
    void mapIsSharedAndWorldIsPerDimension() {
        ServerLevel overworld = server.overworld();
        ServerLevel nether = server.getLevel(Level.NETHER);

        assertSame(ObliviousVariables.getMapVars(overworld, MapVars.class), ObliviousVariables.getMapVars(nether, MapVars.class));
        assertNotSame(ObliviousVariables.getWorldVars(overworld, WorldTimeVariables.class), ObliviousVariables.getWorldVars(nether, WorldTimeVariables.class));
        // The client's level has its own object, separate from the server's.
        assertNotSame(ObliviousVariables.getMapVars(overworld, MapVars.class), ObliviousVariables.getMapVars(Minecraft.getInstance().level, MapVars.class));
    }

    @Test
    void lifetimeSurvivesRespawnAndLogoutWhileSessionEndsAtLogout() {
        // Registers the scope before the first get.
        ObliviousVariables.register(Session.class, VarScope.PLAYER_SESSION);
        ObliviousVariables.getPlayerLifetime(player(), PlayerVariables.class).testvar = true;
        ObliviousVariables.getPlayerSession(player(), Session.class).visits = 3;

        // Respawn creates a new ServerPlayer object, so the values must be carried over to it.
        ServerPlayer respawned = server.getPlayerList().respawn(player(), false);
        assertTrue(ObliviousVariables.getPlayerLifetime(respawned, PlayerVariables.class).testvar);
        assertEquals(3, ObliviousVariables.getPlayerSession(respawned, Session.class).visits);
        assertTrue(ObliviousVariables.getPlayerLifetime(Minecraft.getInstance().player, PlayerVariables.class).testvar);
        assertEquals(3, ObliviousVariables.getPlayerSession(Minecraft.getInstance().player, Session.class).visits);

        // Removing the player and placing a new one with the same UUID is a logout and a login:
        // lifetime values persist, while the session starts fresh with 0 visits on the server and
        // on the client.
        server.getPlayerList().remove(respawned);
        ServerPlayer back = new ServerPlayer(server, server.overworld(), respawned.getUUID(), "Dev");
        back.teleportTo(0.5, 70, 0.5);
        server.getPlayerList().placeNewPlayer(back);
        assertTrue(ObliviousVariables.getPlayerLifetime(back, PlayerVariables.class).testvar);
        assertEquals(0, ObliviousVariables.getPlayerSession(back, Session.class).visits);
        assertEquals(0, ObliviousVariables.getPlayerSession(Minecraft.getInstance().player, Session.class).visits);
    }

    @Test
    void changingDimensionSendsTheNewDimensionsValues() {
        ServerLevel nether = server.getLevel(Level.NETHER);
        // Only the nether's object gets 9000, so the client can show 9000 only if the new
        // dimension's values are sent on the change.
        ObliviousVariables.getWorldVars(nether, WorldTimeVariables.class).dayLength = 9000;

        player().changeDimension(new DimensionTransition(nether, 0.5, 70, 0.5));
        try {
            assertEquals(Level.NETHER, Minecraft.getInstance().level.dimension());
            assertEquals(9000, ObliviousVariables.getWorldVars(Minecraft.getInstance().level, WorldTimeVariables.class).dayLength);
        } finally {
            // Runs even if an assertion fails, so later tests start in the overworld with the
            // nether value reset.
            ObliviousVariables.getWorldVars(nether, WorldTimeVariables.class).dayLength = 12000;
            player().changeDimension(new DimensionTransition(server.overworld(), 0.5, 70, 0.5));
        }
        assertFalse(Minecraft.getInstance().level.dimension() == Level.NETHER);
    }
}
