// Stand-in for Minecraft 1.21.1's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the console when the player is null (its output goes to stdout). */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final ServerPlayer player;
    private final int permissionLevel;
    private final String textName;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, ServerPlayer player, int permissionLevel, String textName) {
        this.server = server;
        this.level = level;
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public MinecraftServer getServer() { return server; }
    public ServerLevel getLevel() { return level; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** To the source; when broadcast, also "[name: message]" to every other operator. */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        // No game rule is checked here, unlike Minecraft, which sends the operator broadcast only
        // under the logAdminCommands rule.
        Component text = message.get();
        send(text);
        if (!broadcast) return;
        for (ServerPlayer op : server.getPlayerList().getPlayers()) {
            if (op != player && server.getPlayerList().isOp(op.getUUID())) {
                op.sendSystemMessage(Component.literal("[" + textName + ": " + text.getString() + "]"));
            }
        }
    }

    public void sendFailure(Component message) { send(message); }

    private void send(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else System.out.println(message.getString());
    }
}
