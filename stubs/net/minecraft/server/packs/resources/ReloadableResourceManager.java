// Stand-in for Minecraft 1.21.1's ReloadableResourceManager.
package net.minecraft.server.packs.resources;

import java.util.ArrayList;
import java.util.List;

public class ReloadableResourceManager {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void registerReloadListener(PreparableReloadListener listener) { listeners.add(listener); }

    /** Stand-in: reloads at once, calling the listeners in order. */
    public void createReload() { listeners.forEach(l -> l.reload(this)); }
}
