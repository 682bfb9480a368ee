package net.selreren.api.network.test.packets;

import java.util.Optional;
import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;

@PacketSubscriber(modid = "oblivious_core", direction = MessageDirection.CLIENTBOUND)
public class PlayDayMusicS2CPacket {

    public static void encode(PlayDayMusicS2CPacket t, FriendlyByteBuf buffer) {
        // no data
    }

    public static PlayDayMusicS2CPacket decode(FriendlyByteBuf buffer) {
        return new PlayDayMusicS2CPacket();
    }

    public static void handle(PlayDayMusicS2CPacket packet, Supplier<?> contextSupplier) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (mc.level == null || player == null) return;

        Biome biome = mc.level.getBiome(player.blockPosition()).value();
        System.out.println("Packet client bien envoyé");

        MusicManager musicManager = mc.getMusicManager();
        SoundManager soundManager = mc.getSoundManager();

        Optional<Music> musicOpt = biome.getBackgroundMusic();
        musicOpt.ifPresent(musicManager::startPlaying);

        // Joue les ambiant loop si présents
        Optional<Holder<SoundEvent>> ambientOpt = biome.getAmbientLoop();
        ambientOpt.ifPresent(holder -> {
            SoundEvent sound = holder.value();
            soundManager.play(SimpleSoundInstance.forAmbientAddition(sound));
        });

    }
}
