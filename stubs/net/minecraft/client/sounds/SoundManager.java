// Stand-in for Minecraft 1.21.1's SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    /**
     * Only adds the sound to a list; nothing is played.
     */
    public void play(SoundInstance sound) { playing.add(sound); }
    public List<SoundInstance> getPlayingSounds() { return playing; }
}
