// Stand-in for Minecraft 1.21.1's Music.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public record Music(Holder<SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) {
    public Holder<SoundEvent> getEvent() { return event; }
}
