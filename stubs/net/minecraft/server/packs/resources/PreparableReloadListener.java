// Stand-in for Minecraft 1.21.1's PreparableReloadListener.
package net.minecraft.server.packs.resources;

/** Stand-in: one plain call per reload. */
public interface PreparableReloadListener {
    void reload(ReloadableResourceManager resourceManager);
}
