/*
 * Static facade that forwards variable registration, lookup and sync requests to one platform
 * implementation held in a static field, and builds per-class sync packets itself. set must be
 * called with an implementation before any other method, because every forwarder dereferences
 * impl. Map and world scopes are looked up through a LevelAccessor, and player session and
 * lifetime scopes through a Player. The class-specific sync methods serialize the looked-up object
 * with ReflectionNBTHandler and send it through ModMessages, either to one player or to all.
 */
package net.selreren.api.network.variables;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class ObliviousVariables {

    public interface IPlatform {
        void init();

        <T> void register(Class<T> clazz, VarScope scope);

        <T> T get(LevelAccessor level, Class<T> clazz, VarScope scope);

        <T> T get(Player player, Class<T> clazz, VarScope scope);

        void sync(LevelAccessor world);

        void sync(Player player);

        void setClientMapVar(Class<?> clazz, Object obj);

        void setClientWorldVar(ResourceKey<Level> worldKey, Class<?> clazz, Object obj);

        VarScope getScope(Class<?> clazz);
    }

    /**
     * Null until set runs, so any call made earlier throws NullPointerException.
     */
    public static IPlatform impl;

    public static void set(IPlatform platform) {
        impl = platform;
    }

    public static void use(){
        impl.init();
    }

    public static <T> void register(Class<T> clazz, VarScope scope) {
        impl.register(clazz, scope);
    }

    public static <T> T getMapVars(LevelAccessor level, Class<T> clazz) {
        return impl.get(level, clazz, VarScope.MAP);
    }

    public static <T> T getWorldVars(LevelAccessor level, Class<T> clazz) {
        return impl.get(level, clazz, VarScope.WORLD);
    }

    public static <T> T getPlayerSession(Player player, Class<T> clazz) {
        return impl.get(player, clazz, VarScope.PLAYER_SESSION);
    }

    public static <T> T getPlayerLifetime(Player player, Class<T> clazz) {
        return impl.get(player, clazz, VarScope.PLAYER_LIFETIME);
    }

    public static VarScope getScope(Class<?> clazz) {
        return impl.getScope(clazz);
    }

    public static void sync(LevelAccessor world){
        impl.sync(world);
    }

    public static void sync(Player player) {
        impl.sync(player);
    }

    /**
     * Always reads the PLAYER_LIFETIME instance, whatever scope getScope reports for the class,
     * and sends the tag only to this player.
     */
    public static void sync(Class<?> clazz, ServerPlayer player) {
        CompoundTag tag = ReflectionNBTHandler.save(getPlayerLifetime(player, clazz));
        ModMessages.sendToPlayer(player, new PlayerVariablesSyncPacket(clazz, tag));
    }

    /**
     * Only MAP and WORLD pass the switch; any other scope from getScope throws
     * IllegalStateException before a packet is built, and a valid tag is broadcast to every
     * player.
     */
    public static void sync(Class<?> clazz, LevelAccessor level) {
        VarScope scope = getScope(clazz);
        CompoundTag tag = switch (scope) {
            case MAP -> ReflectionNBTHandler.save(getMapVars(level, clazz));
            case WORLD -> ReflectionNBTHandler.save(getWorldVars(level, clazz));
            default -> throw new IllegalStateException("Invalid scope for SavedData sync: " + scope);
        };
        ModMessages.sendToAll(new SavedDataSyncPacket(clazz, tag));
    }
}
