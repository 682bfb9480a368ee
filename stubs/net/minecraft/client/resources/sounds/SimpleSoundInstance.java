// Stand-in for Minecraft 1.21.1's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(ResourceLocation location) implements SoundInstance {
    /**
     * Keeps only the sound's location, unlike Minecraft, which also sets the ambient source,
     * volume and pitch.
     */
    public static SimpleSoundInstance forAmbientAddition(SoundEvent sound) { return new SimpleSoundInstance(sound.getLocation()); }

    @Override
    public ResourceLocation getLocation() { return location; }
}
