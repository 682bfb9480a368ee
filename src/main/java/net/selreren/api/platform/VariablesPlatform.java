/*
 * Holds variable instances in two Stores, one for server-side levels and one for client-side
 * levels, chosen by isClientSide on each lookup. A lookup creates an instance on first use through
 * the class's no-argument constructor. The instance goes into a map picked by scope: one shared
 * map, a map per dimension, or maps per player UUID for session and lifetime values. The
 * class-to-scope registry filled by register drives both sync methods, which push server values to
 * clients as packets. The setClient methods write the decoded values into the client store.
 */
package net.selreren.api.platform;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.network.variables.ReflectionNBTHandler;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/** The platform's variable store: server and client keep their own, the client's filled by the sync packets. */
public class VariablesPlatform implements ObliviousVariables.IPlatform {

    /**
     * LinkedHashMap keeps registration order, so sync sends classes in the order they were
     * registered.
     */
    private final Map<Class<?>, VarScope> scopes = new LinkedHashMap<>();
    private final Store server = new Store();
    private final Store client = new Store();

    /**
     * Only init, endSession and the setClient methods remove or replace values; get only adds.
     */
    private static class Store {
        final Map<Class<?>, Object> map = new HashMap<>();
        /**
         * Keyed by dimension; used only for WORLD scope.
         */
        final Map<ResourceKey<Level>, Map<Class<?>, Object>> worlds = new HashMap<>();
        /**
         * Session and lifetime maps are kept apart so that endSession can drop one without
         * touching the other.
         */
        final Map<UUID, Map<Class<?>, Object>> sessions = new HashMap<>();
        final Map<UUID, Map<Class<?>, Object>> lifetimes = new HashMap<>();
    }

    /**
     * Clears the values on both sides but keeps the scope registry, so registered classes are
     * recreated with defaults on their next get.
     */
    @Override
    public void init() {
        for (Store store : new Store[]{server, client}) {
            store.map.clear();
            store.worlds.clear();
            store.sessions.clear();
            store.lifetimes.clear();
        }
    }

    @Override
    public <T> void register(Class<T> clazz, VarScope scope) {
        // Registering the same class again overwrites its scope.
        scopes.put(clazz, scope);
    }

    @Override
    public <T> T get(LevelAccessor level, Class<T> clazz, VarScope scope) {
        // The side comes from the level, so a client and a server in one process never share
        // instances.
        Store store = level.isClientSide() ? client : server;
        // WORLD needs the accessor to be a Level for its dimension key. Any other scope passed
        // here, player scopes included, uses the shared map.
        Map<Class<?>, Object> vars = scope == VarScope.WORLD
                ? store.worlds.computeIfAbsent(((Level) level).dimension(), k -> new HashMap<>())
                : store.map;
        return instance(vars, clazz);
    }

    @Override
    public <T> T get(Player player, Class<T> clazz, VarScope scope) {
        Store store = player.level().isClientSide() ? client : server;
        // Any scope except PLAYER_SESSION, MAP included, resolves to the lifetime map.
        Map<UUID, Map<Class<?>, Object>> perPlayer = scope == VarScope.PLAYER_SESSION ? store.sessions : store.lifetimes;
        // Keyed by UUID rather than by the Player object, so values follow the player across new
        // entity instances.
        return instance(perPlayer.computeIfAbsent(player.getUUID(), k -> new HashMap<>()), clazz);
    }

    /**
     * Sends every MAP and WORLD class of this level to all players.
     */
    @Override
    public void sync(LevelAccessor world) {
        scopes.forEach((clazz, scope) -> {
            // Player scopes are skipped here; they are sent by sync(Player).
            if (scope == VarScope.MAP || scope == VarScope.WORLD) ObliviousVariables.sync(clazz, world);
        });
    }

    /**
     * Sends this player every registered class: its own session and lifetime values, and the MAP
     * and WORLD values of the level it is in.
     */
    @Override
    public void sync(Player player) {
        // Does nothing on the client, where the player is not a ServerPlayer.
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        scopes.forEach((clazz, scope) -> ModMessages.sendToPlayer(serverPlayer, switch (scope) {
            // Values come from get, so syncing a class that was never set creates and sends a
            // default instance.
            case MAP, WORLD -> new SavedDataSyncPacket(clazz, ReflectionNBTHandler.save(get(serverPlayer.level(), clazz, scope)));
            default -> new PlayerVariablesSyncPacket(clazz, ReflectionNBTHandler.save(get(serverPlayer, clazz, scope)));
        }));
    }

    @Override
    public void setClientMapVar(Class<?> clazz, Object obj) {
        // Replaces the client's instance with the decoded object instead of copying fields into
        // it.
        client.map.put(clazz, obj);
    }

    @Override
    public void setClientWorldVar(ResourceKey<Level> worldKey, Class<?> clazz, Object obj) {
        client.worlds.computeIfAbsent(worldKey, k -> new HashMap<>()).put(clazz, obj);
    }

    @Override
    public VarScope getScope(Class<?> clazz) {
        // Returns null for a class that was never registered.
        return scopes.get(clazz);
    }

    /**
     * Drops the player's session values; called when the player logs out.
     */
    public void endSession(Player player) {
        // Touches only the server store; lifetime values stay, and the client store keeps its own
        // copy.
        server.sessions.remove(player.getUUID());
    }

    /**
     * computeIfAbsent builds one instance per map. A class without a usable no-argument
     * constructor fails with IllegalStateException.
     */
    private static <T> T instance(Map<Class<?>, Object> vars, Class<T> clazz) {
        return clazz.cast(vars.computeIfAbsent(clazz, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + c.getName(), e);
            }
        }));
    }
}
