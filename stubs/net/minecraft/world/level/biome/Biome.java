// Stand-in for Minecraft 1.21.1's Biome.
package net.minecraft.world.level.biome;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;

public class Biome {
    private final Optional<Music> backgroundMusic;
    private final Optional<Holder<SoundEvent>> ambientLoop;

    public Biome(Optional<Music> backgroundMusic, Optional<Holder<SoundEvent>> ambientLoop) {
        this.backgroundMusic = backgroundMusic;
        this.ambientLoop = ambientLoop;
    }

    public Optional<Music> getBackgroundMusic() { return backgroundMusic; }
    public Optional<Holder<SoundEvent>> getAmbientLoop() { return ambientLoop; }
}
