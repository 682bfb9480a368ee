/*
 * A dataless clientbound packet that, on arrival, starts the background music and ambient loop of
 * the biome where the local player stands.
 */
package net.selreren.api.network.test.packets;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;

@PacketSubscriber(modid = "oblivious_core", direction = MessageDirection.CLIENTBOUND)
public class PlayDayMusicS2CPacket {

    /**
     * Nothing is written and decode reads nothing, so the packet's arrival alone is the signal.
     */
    public static void encode(PlayDayMusicS2CPacket t, FriendlyByteBuf buffer) {
        // no data
    }

    public static PlayDayMusicS2CPacket decode(FriendlyByteBuf buffer) {
        return new PlayDayMusicS2CPacket();
    }

    public static void handle(PlayDayMusicS2CPacket packet, Supplier<?> contextSupplier) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // Returns early without a loaded level or player, since the biome lookup needs both.
        if (mc.level == null || player == null) return;

        Biome biome = mc.level.getBiome(player.blockPosition()).value();
        System.out.println("Packet client bien envoyé");

        MusicManager musicManager = mc.getMusicManager();
        SoundManager soundManager = mc.getSoundManager();

        // Each optional is used only if the biome defines it; a biome without music or an ambient
        // loop plays nothing for that part.
        biome.getBackgroundMusic().ifPresent(musicManager::startPlaying);

        // Joue les ambiant loop si présents
        biome.getAmbientLoop().ifPresent(holder -> soundManager.play(SimpleSoundInstance.forAmbientAddition(holder.value())));

    }
}
