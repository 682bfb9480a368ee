/*
 * Registers the /obvtest command tree for exercising the network layer from the server. Two
 * subcommands send test packets to the caller, three change or print synced variables through
 * ServerEvents, and checksync sends the server's current values so the client can compare them
 * with its own copies. Every subcommand acts on the player who ran it and returns 1 as its success
 * count.
 */
package net.selreren.api.network.test;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.test.packets.CheckVarsS2CPacket;
import net.selreren.api.network.test.packets.PingPongTestPacket;
import net.selreren.api.network.test.packets.PlayDayMusicS2CPacket;
import net.selreren.api.network.test.variables.MapVars;
import net.selreren.api.network.test.variables.PlayerVariables;
import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

@EventSubscriber
public class DebugTestCommand {

    /**
     * Builds the whole tree in one dispatcher.register call; each then() adds a sibling literal
     * under obvtest, and setplayervar nests a required boolean argument, so the bare literal has
     * no executor of its own.
     */
    @Subscribes
    public static void register(CommandsEvents.RegisterCommandsEvent event) {
        event.dispatcher.register(
                Commands.literal("obvtest")
                        .requires(cs -> cs.hasPermission(0)) // commande accessible à tous (permission 0)

                        // Commande : /obvtest music
                        .then(Commands.literal("music")
                                .executes(ctx -> {
                                    // getPlayerOrException fails the command when the source is
                                    // not a player, such as the server console, so sp is never
                                    // null below.
                                    ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                    // The packet carries no data; the client handler picks the
                                    // music from the biome at the player's position.
                                    ModMessages.sendToPlayer(sp, new PlayDayMusicS2CPacket());
                                    ctx.getSource().sendSuccess(() -> Component.literal("Packet musique envoyé"), false);
                                    return 1;
                                })
                        )

                        // Commande : /obvtest ping
                        .then(Commands.literal("ping")
                                .executes(ctx -> {
                                    ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                    // PingPongTestPacket is registered for both directions; this
                                    // sends the server-to-client leg, and the client branch only
                                    // prints the text, so no pong comes back on this path.
                                    ModMessages.sendToPlayer(sp, new PingPongTestPacket("Ping du serveur vers client"));
                                    ctx.getSource().sendSuccess(() -> Component.literal("Ping envoyé"), false);
                                    return 1;
                                })
                        )

                        // Commande : /obvtest togglemapvar
                        .then(Commands.literal("togglemapvar")
                                .executes(ctx -> {
                                    ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                    // Feedback for this and the next two subcommands goes only to
                                    // standard output through ServerEvents, not to the command
                                    // source.
                                    ServerEvents.toggleMapVar(sp.serverLevel());
                                    return 1;
                                })
                        )

                        // Commande : /obvtest setplayervar <bool>
                        .then(Commands.literal("setplayervar")
                                .then(Commands.argument("value", BoolArgumentType.bool())
                                        .executes(ctx -> {
                                            ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                            // The name must match the argument declared above, or
                                            // getBool throws when the command runs.
                                            boolean val = BoolArgumentType.getBool(ctx, "value");
                                            ServerEvents.setPlayerVar(sp, val);
                                            return 1;
                                        })
                                )
                        )

                        // Commande : /obvtest checkvars
                        .then(Commands.literal("checkvars")
                                .executes(ctx -> {
                                    ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                    ServerEvents.checkVars(sp);
                                    return 1;
                                })
                        )

                        // Commande : /obvtest checksync
                        .then(Commands.literal("checksync")
                                .executes(ctx -> {
                                    ServerPlayer sp = ctx.getSource().getPlayerOrException();
                                    // Reads the server-side values of both variables at the moment
                                    // the command runs.
                                    boolean pv = ObliviousVariables.getPlayerLifetime(sp, PlayerVariables.class).testvar;
                                    boolean mv = ObliviousVariables.getMapVars(sp.level(), MapVars.class).secondtestvar;
                                    // CheckVarsS2CPacket.handle compares these two values with the
                                    // client's own copies and prints whether they match.
                                    ModMessages.sendToPlayer(sp, new CheckVarsS2CPacket(pv, mv));
                                    ctx.getSource().sendSuccess(() -> Component.literal("Packet de vérification envoyé au client"), false);
                                    return 1;
                                })
                        )
        );
    }
}
