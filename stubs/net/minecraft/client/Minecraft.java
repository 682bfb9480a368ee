// Stand-in for Minecraft 1.21.1's Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

/** The one client. level and player stay null until the player logs in (PlayerList.placeNewPlayer). */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public final Options options = new Options();
    private final MusicManager musicManager = new MusicManager();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() { return instance; }

    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
    public MusicManager getMusicManager() { return musicManager; }
    public SoundManager getSoundManager() { return soundManager; }

    public void tick() {
        if (level != null) level.tick(() -> true);
    }
}
