/*
 * Holds the server-side actions behind the obvtest debug subcommands: two write a synced variable
 * and call ObliviousVariables.sync for its class, and checkVars only reads and prints both values.
 */
package net.selreren.api.network.test;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.network.test.variables.MapVars;
import net.selreren.api.network.test.variables.PlayerVariables;
import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

@EventSubscriber
public class ServerEvents {

    // --- MapVars ---
    public static void toggleMapVar(ServerLevel level) {
        MapVars vars = ObliviousVariables.getMapVars(level, MapVars.class);
        // Flips the value in place on the object getMapVars returned, and sync is called only
        // after this write, so it sees the new value.
        vars.secondtestvar = !vars.secondtestvar;
        ObliviousVariables.sync(MapVars.class, level);
        System.out.println("MapVars.secondtestvar = " + vars.secondtestvar);
    }

    // --- PlayerVariables ---
    public static void setPlayerVar(ServerPlayer player, boolean value) {
        PlayerVariables vars = ObliviousVariables.getPlayerLifetime(player, PlayerVariables.class);
        // Overwrites rather than toggles, so setting the same value again still triggers a sync.
        vars.testvar = value;
        ObliviousVariables.sync(PlayerVariables.class, player);
        System.out.println(player.getName().getString() + " testvar = " + vars.testvar);
    }

    public static void checkVars(ServerPlayer player) {
        // Reads without syncing, so it prints the server's values even when a client copy differs.
        PlayerVariables pv = ObliviousVariables.getPlayerLifetime(player, PlayerVariables.class);
        MapVars mv = ObliviousVariables.getMapVars(player.level(), MapVars.class);
        System.out.println("=== Variables pour " + player.getName().getString() + " ===");
        System.out.println("PlayerVariables.testvar = " + pv.testvar);
        System.out.println("MapVars.secondtestvar = " + mv.secondtestvar);
    }

}
