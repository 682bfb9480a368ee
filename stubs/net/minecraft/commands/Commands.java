// Stand-in for Minecraft 1.21.1's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TimeCommand;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** Registers the vanilla commands of the stand-in: time, and tick step (which runs the ticks at once). */
    public Commands() {
        TimeCommand.register(dispatcher);
        dispatcher.register(literal("tick").requires(s -> s.hasPermission(3))
                .then(literal("step").then(argument("time", IntegerArgumentType.integer(1)).executes(ctx -> {
                    int ticks = IntegerArgumentType.getInteger(ctx, "time");
                    for (int i = 0; i < ticks; i++) ctx.getSource().getServer().tickServer(() -> true);
                    ctx.getSource().sendSuccess(() -> Component.literal("Stepped " + ticks + " ticks"), true);
                    return ticks;
                }))));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Runs the command (a leading '/' is dropped); a syntax error goes to the source as a failure. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
