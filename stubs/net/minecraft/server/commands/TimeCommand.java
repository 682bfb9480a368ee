// Stand-in for Minecraft 1.21.1's TimeCommand.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/** time query daytime, time set <n>. */
public class TimeCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only time set and time query daytime exist here, where Minecraft also has add, named set
        // values and other queries.
        dispatcher.register(Commands.literal("time").requires(s -> s.hasPermission(2))
                .then(Commands.literal("set").then(Commands.argument("time", IntegerArgumentType.integer(0))
                        .executes(ctx -> setTime(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "time")))))
                .then(Commands.literal("query").then(Commands.literal("daytime")
                        .executes(ctx -> queryTime(ctx.getSource(), getDayTime(ctx.getSource().getLevel()))))));
    }

    private static int getDayTime(ServerLevel level) { return (int) (level.getDayTime() % 24000L); }

    private static int queryTime(CommandSourceStack source, int time) {
        source.sendSuccess(() -> Component.literal("The time is " + time), false);
        return time;
    }

    /** Sets the day time of every level and sends it to the players. */
    public static int setTime(CommandSourceStack source, int time) {
        for (ServerLevel level : source.getServer().getAllLevels()) level.setDayTime(time);
        source.getServer().getPlayerList().getPlayers().forEach(source.getServer().getPlayerList()::sendLevelTime);
        source.sendSuccess(() -> Component.literal("Set the time to " + time), true);
        return getDayTime(source.getLevel());
    }
}
