// Stand-in for Minecraft 1.21.1's Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

/** The one client. level and player are null while the player is not logged in (PlayerList.placeNewPlayer, remove). */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public final Options options = new Options();
    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();
    private final ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final Gui gui = new Gui();

    public static Minecraft getInstance() { return instance; }

    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
    public MusicManager getMusicManager() { return musicManager; }
    public SoundManager getSoundManager() { return soundManager; }
    public ReloadableResourceManager getResourceManager() { return resourceManager; }

    /**
     * The stub only advances the renderer's counter and the client level's clocks by one tick;
     * Minecraft's client tick does much more.
     */
    public void tick() {
        if (level != null) {
            levelRenderer.tick();
            level.tick(() -> true);
        }
    }
}
