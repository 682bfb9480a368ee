// Stand-in for Minecraft 1.21.1's MusicManager.
package net.minecraft.client.sounds;

import net.minecraft.sounds.Music;

public class MusicManager {
    private Music currentMusic;

    /**
     * Only records the music; no sound is played.
     */
    public void startPlaying(Music music) { currentMusic = music; }
    public Music getCurrentMusic() { return currentMusic; }
}
