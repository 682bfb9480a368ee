// Stand-in for Minecraft 1.21.1's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.ServerLevelData;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<CustomSpawner> customSpawners;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType,
                       ServerLevelData levelData, List<CustomSpawner> customSpawners) {
        super(dimension, dimensionType, levelData, false);
        this.server = server;
        this.customSpawners = customSpawners;
    }

    /** Advances game and day time by one, runs the custom spawners, then ticks every entity. */
    public void tick(BooleanSupplier hasTimeLeft) {
        ServerLevelData data = getLevelData();
        data.setGameTime(data.getGameTime() + 1L);
        // Day time advances even with the doDaylightCycle rule off, unlike Minecraft, which holds
        // it then.
        data.setDayTime(data.getDayTime() + 1L);
        // Both spawn flags are fixed true, where Minecraft derives them from server settings.
        for (CustomSpawner spawner : customSpawners) spawner.tick(this, true, true);
        for (Entity entity : List.copyOf(entities)) entity.tick();
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevelData getLevelData() { return (ServerLevelData) super.getLevelData(); }
    @Override public ServerLevel getLevel() { return this; }
    public GameRules getGameRules() { return server.getGameRules(); }
    public List<ServerPlayer> players() { return players; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        entities.add(player);
    }

    public void removePlayerImmediately(ServerPlayer player) {
        players.remove(player);
        entities.remove(player);
    }

    public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
    public void setDayTime(long time) { getLevelData().setDayTime(time); }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        ServerLevelData data = getLevelData();
        data.setClearWeatherTime(clearTime);
        data.setRainTime(weatherTime);
        data.setRaining(raining);
        data.setThundering(thundering);
    }
}
