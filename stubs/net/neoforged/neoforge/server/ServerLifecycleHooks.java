// Stand-in for NeoForge 21.1's ServerLifecycleHooks.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /**
     * Only stores the server; NeoForge's version also posts ServerAboutToStartEvent.
     */
    public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }

    public static MinecraftServer getCurrentServer() { return currentServer; }
}
