// Stand-in for Minecraft 1.21.1's MinecraftServer.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalLong;
import java.util.function.BooleanSupplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.npc.WanderingTraderSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.PhantomSpawner;
import net.minecraft.world.level.storage.ServerLevelData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/** The integrated server: an overworld (with the phantom and trader spawners) and a nether. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands;
    private int tickCount;

    /**
     * Builds only an overworld and a nether, with no end, and fires the about-to-start hook from
     * the constructor rather than at server start.
     */
    public MinecraftServer() {
        ServerLevelData data = new ServerLevelData();
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(OptionalLong.empty(), true),
                data, List.of(new PhantomSpawner(), new WanderingTraderSpawner(data))));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(OptionalLong.of(18000L), false),
                new ServerLevelData(), List.of()));
        commands = new Commands();
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    /** Ticks every level; every 20 ticks sends each player its level's time. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        // Ticks only the levels and the time broadcast, where Minecraft also ticks connections,
        // the player list and functions.
        tickCount++;
        for (ServerLevel level : getAllLevels()) level.tick(hasTimeLeft);
        if (tickCount % 20 == 0) for (ServerPlayer player : playerList.getPlayers()) playerList.sendLevelTime(player);
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public GameRules getGameRules() { return gameRules; }

    /** The console: permission level 4, in the overworld, no player. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, overworld(), null, 4, "Server");
    }
}
