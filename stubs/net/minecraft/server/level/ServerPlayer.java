// Stand-in for Minecraft 1.21.1's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.DimensionTransition;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private final List<Component> receivedMessages = new ArrayList<>();
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public ServerStatsCounter getStats() { return stats; }
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }

    /** Kept in order of arrival and printed to standard output. */
    public void sendSystemMessage(Component message) {
        // Nothing goes to the connection, unlike Minecraft, which sends a system chat packet to
        // the client.
        receivedMessages.add(message);
        System.out.println(message.getString());
    }

    /** Moves the player to another level; the client is sent the new level. */
    public ServerPlayer changeDimension(DimensionTransition transition) {
        ServerLevel to = transition.newLevel();
        serverLevel().removePlayerImmediately(this);
        setLevel(to);
        teleportTo(transition.x(), transition.y(), transition.z());
        connection.send(new ClientboundRespawnPacket(to.dimension(), to.dimensionType()));
        server.getPlayerList().sendLevelTime(this);
        to.addNewPlayer(this);
        return this;
    }

    /** The provider's menu becomes the open one, under the next container id. */
    public OptionalInt openMenu(MenuProvider provider) {
        // No open-screen packet is sent and an open menu is not closed first, unlike Minecraft.
        containerMenu = provider.createMenu(containerCounter = containerCounter % 100 + 1, this);
        return OptionalInt.of(containerCounter);
    }

    public List<Component> getReceivedMessages() { return receivedMessages; }

    /** Permission level 4 for operators, 0 otherwise. */
    public CommandSourceStack createCommandSourceStack() {
        // Every operator gets 4 here, where Minecraft uses the operator's configured level.
        int permission = server.getPlayerList().isOp(getUUID()) ? 4 : 0;
        return new CommandSourceStack(server, serverLevel(), this, permission, getName().getString());
    }

    @Override
    public void tick() {
        super.tick();
        stats.increment(this, Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 1);
    }
}
