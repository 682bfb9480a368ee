package net.selreren.api.client;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.network.variables.ReflectionNBTHandler;
import net.selreren.api.network.variables.packets.PlayerVariablesSyncPacket;
import net.selreren.api.network.variables.packets.SavedDataSyncPacket;
import net.minecraft.client.Minecraft;

/**
 * Client side of the variable sync packets: copies the received values into the client's own
 * instances.
 */
public final class ClientPacketHandlers {

    /**
     * MAP and WORLD classes get a new instance holding the received values; WORLD ones belong to
     * the dimension the client is in.
     */
    public static void handleSavedDataSync(SavedDataSyncPacket msg) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;
        Class<?> clazz = classOf(msg.getClassName());
        Object vars;
        try {
            vars = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
        ReflectionNBTHandler.load(vars, msg.getTag());
        if (ObliviousVariables.getScope(clazz) == VarScope.WORLD) {
            ObliviousVariables.impl.setClientWorldVar(mc.level.dimension(), clazz, vars);
        } else {
            ObliviousVariables.impl.setClientMapVar(clazz, vars);
        }
    }

    /**
     * Loads the values into the local player's instance of the class's scope.
     */
    public static void handlePlayerVariablesSync(PlayerVariablesSyncPacket msg) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        Class<?> clazz = classOf(msg.getClassName());
        Object vars = ObliviousVariables.getScope(clazz) == VarScope.PLAYER_SESSION
                ? ObliviousVariables.getPlayerSession(mc.player, clazz)
                : ObliviousVariables.getPlayerLifetime(mc.player, clazz);
        ReflectionNBTHandler.load(vars, msg.getTag());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unknown variables class " + name, e);
        }
    }
}
