/*
 * Sets the mod up in a fixed order. init installs the platform backends for variables and messages
 * before any register call, then gives each variable class its scope, then registers packets and
 * event subscribers. initClient posts the client-only setup events through the same dispatcher.
 * The backends are set first because the registrations that follow come after them.
 */
package net.selreren.api;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.ClientSetupEvent;
import net.selreren.api.multiplatform.event.client.render.level.RenderLevelStageEvents;
import net.selreren.api.multiplatform.event.gltf.RegisterClientReloadListenersEvents;
import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.network.ModMessages;
import net.selreren.api.network.test.variables.MapVars;
import net.selreren.api.network.test.variables.PlayerVariables;
import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.platform.MessagesPlatform;
import net.selreren.api.platform.VariablesPlatform;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.client.Minecraft;

/**
 * The mod's start: the platform's mod class calls {@link #init()} when the mod loads, before any
 * server starts, and {@link #initClient()} when the client starts.
 */
public final class ObliviousCore {
    public static final String MOD_ID = "oblivious_core";

    public static void init() {
        ObliviousVariables.set(new VariablesPlatform());
        ObliviousVariables.use();
        ModMessages.setHandler(new MessagesPlatform());

        // Each class is registered with exactly one scope. ClientPacketHandlers reads it back with
        // getScope to decide whether synced values go to the world, map or player slot.
        ObliviousVariables.register(WorldTimeVariables.class, VarScope.WORLD);
        ObliviousVariables.register(MapVars.class, VarScope.MAP);
        ObliviousVariables.register(PlayerVariables.class, VarScope.PLAYER_LIFETIME);

        ModMessages.registerStaticPackets();
        ModMessages.autoRegisterAllPackets();
        EventDispatcher.registerSubscribers();
    }

    public static void initClient() {
        // The reload-listener event gets the client resource manager's registerReloadListener as a
        // method reference, so subscribers add their listeners directly to that manager.
        EventDispatcher.post(new RegisterClientReloadListenersEvents(Minecraft.getInstance().getResourceManager()::registerReloadListener));
        EventDispatcher.post(new ClientSetupEvent());
        EventDispatcher.post(new RenderLevelStageEvents.RegisterStageEvent());
    }
}
