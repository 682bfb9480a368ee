// Stand-in for Minecraft 1.21.1's PreparableReloadListener.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {}
