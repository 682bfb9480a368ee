/*
 * Turns changes to a server boss bar into events on the shared dispatcher. The constructor hook
 * records the bar's starting visibility, progress, name, color and overlay and posts a creation
 * event. Each setter hook then compares its argument with the recorded value and posts only on a
 * change, updating the record first. A set of tracked players filters duplicate add and remove
 * calls, and removing all players clears it and posts a removal event. Flag setters and broadcasts
 * post on every call with no comparison.
 */
package net.selreren.api.mixin.boss;

import java.util.HashSet;
import java.util.Set;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.boss.BossBarEvents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerBossEvent.class)
public abstract class ServerBossEventMixin extends BossEventMixin {

    /**
     * These hold the last value seen for each tracked property. They are null only until the
     * constructor hook fills them, which is why each setter hook also treats null as a change.
     */
    @Unique
    private Boolean obliviouscore$lastVisible = null;
    @Unique
    private Float obliviouscore$lastProgress = null;
    @Unique
    private Component obliviouscore$lastName = null;
    @Unique
    private BossEvent.BossBarColor obliviouscore$lastColor = null;
    @Unique
    private BossEvent.BossBarOverlay obliviouscore$lastOverlay = null;
    /**
     * Holds the players this bar has been seen adding. Because it is a HashSet, adding the same
     * player twice leaves one entry, so the add hook posts only once.
     */
    @Unique
    private final Set<ServerPlayer> obliviouscore$players = new HashSet<>();

    @Shadow
    public abstract boolean isVisible();

    // --- on boss bar creation ---
    @Inject(method = "<init>(Lnet/minecraft/network/chat/Component;Lnet/minecraft/world/BossEvent$BossBarColor;Lnet/minecraft/world/BossEvent$BossBarOverlay;)V", at = @At("TAIL"))
    private void onConstructed(final Component name,
                               final BossEvent.BossBarColor color,
                               final BossEvent.BossBarOverlay overlay,
                               final CallbackInfo ci) {
        // Runs at TAIL, after the vanilla constructor has stored the name, color and overlay.
        // Recording them here means a later setter call with the same value, such as setName with
        // the starting name, posts nothing.
        obliviouscore$lastVisible = isVisible();
        obliviouscore$lastProgress = getProgress();
        obliviouscore$lastName = getName();
        obliviouscore$lastColor = getColor();
        obliviouscore$lastOverlay = getOverlay();

        EventDispatcher.post(new BossBarEvents.BossBarCreated(
                getId(),
                getName(),
                getColor(),
                getOverlay(),
                getProgress(),
                isVisible()
        ));
    }

    // --- on boss bar removal ---
    @Inject(method = "removeAllPlayers()V", at = @At("HEAD"))
    private void onRemoveAllPlayers(final CallbackInfo ci) {
        // Clearing at HEAD means players tracked before this call get no per-player removed events
        // from it. A player added again afterwards posts a fresh added event.
        obliviouscore$players.clear();
        EventDispatcher.post(new BossBarEvents.BossBarRemoved(getId()));
    }

    // --- on boss bar value changes ---
    @Inject(method = "setName(Lnet/minecraft/network/chat/Component;)V", at = @At("HEAD"))
    private void onSetName(final Component name, final CallbackInfo ci) {
        // Runs at HEAD, before the vanilla setter stores the name, so the bar's own getName still
        // returns the old name while this event is posted. The new name is taken from the
        // argument.
        if (obliviouscore$lastName == null || !obliviouscore$lastName.equals(name)) {
            obliviouscore$lastName = name;
            EventDispatcher.post(new BossBarEvents.BossBarNameChanged(getId(), name));
        }
    }

    @Inject(method = "setProgress(F)V", at = @At("HEAD"))
    private void onSetProgress(final float progress, final CallbackInfo ci) {
        // Float.compare is used rather than !=, so a repeated NaN progress counts as unchanged,
        // while 0.0 followed by -0.0 counts as a change. Example: with 0.5 recorded,
        // setProgress(0.5) posts nothing, and setProgress(0.75) stores 0.75 and posts.
        if (obliviouscore$lastProgress == null || Float.compare(obliviouscore$lastProgress, progress) != 0) {
            obliviouscore$lastProgress = progress;
            EventDispatcher.post(new BossBarEvents.BossBarProgressChanged(getId(), progress));
        }
    }

    @Inject(method = "setColor(Lnet/minecraft/world/BossEvent$BossBarColor;)V", at = @At("HEAD"))
    private void onSetColor(final BossEvent.BossBarColor color, final CallbackInfo ci) {
        if (obliviouscore$lastColor == null || !obliviouscore$lastColor.equals(color)) {
            obliviouscore$lastColor = color;
            EventDispatcher.post(new BossBarEvents.BossBarColorChanged(getId(), color));
        }
    }

    @Inject(method = "setOverlay(Lnet/minecraft/world/BossEvent$BossBarOverlay;)V", at = @At("HEAD"))
    private void onSetOverlay(final BossEvent.BossBarOverlay overlay, final CallbackInfo ci) {
        if (obliviouscore$lastOverlay == null || !obliviouscore$lastOverlay.equals(overlay)) {
            obliviouscore$lastOverlay = overlay;
            EventDispatcher.post(new BossBarEvents.BossBarOverlayChanged(getId(), overlay));
        }
    }

    @Inject(method = "setVisible(Z)V", at = @At("HEAD"))
    private void onSetVisible(final boolean visible, final CallbackInfo ci) {
        // The null check must come first: lastVisible is a Boolean, and comparing it with visible
        // unboxes it, which would throw on null.
        if (obliviouscore$lastVisible == null || obliviouscore$lastVisible != visible) {
            obliviouscore$lastVisible = visible;
            EventDispatcher.post(new BossBarEvents.BossBarVisibilityChanged(getId(), visible));
        }
    }

    // --- on the bar's state being sent to its players, while it is visible ---
    @Inject(method = "broadcast", at = @At(value = "INVOKE", target = "apply"))
    private void onBroadcast(final CallbackInfo ci) {
        // Posted for every broadcast with the bar's current values, with no comparison against the
        // recorded ones.
        EventDispatcher.post(new BossBarEvents.BossBarClientUpdate(getId(), getName(), getProgress(), getColor(), getOverlay()));
    }

    // --- on player tracking changes ---
    @Inject(method = "addPlayer(Lnet/minecraft/server/level/ServerPlayer;)V", at = @At("HEAD"))
    private void onAddPlayer(final ServerPlayer player, final CallbackInfo ci) {
        // add returns false for a player already tracked, so repeated addPlayer calls post only
        // the first time.
        if (obliviouscore$players.add(player)) {
            EventDispatcher.post(new BossBarEvents.BossBarPlayerAdded(getId(), player));
        }
    }

    @Inject(method = "removePlayer(Lnet/minecraft/server/level/ServerPlayer;)V", at = @At("HEAD"))
    private void onRemovePlayer(final ServerPlayer player, final CallbackInfo ci) {
        // remove returns false for a player not in the set, for example after removeAllPlayers has
        // cleared it, so no event is posted then.
        if (obliviouscore$players.remove(player)) {
            EventDispatcher.post(new BossBarEvents.BossBarPlayerRemoved(getId(), player));
        }
    }

    // --- on boss bar flags being set ---
    @Inject(method = "setDarkenScreen(Z)Lnet/minecraft/world/BossEvent;", at = @At("HEAD"))
    private void onSetDarkenScreen(final boolean darkenScreen, final CallbackInfoReturnable<BossEvent> cir) {
        // Unlike the property setters, the three flag hooks keep no last value, so each call posts
        // even if the flag already had that value.
        EventDispatcher.post(new BossBarEvents.BossBarDarkenScreenChanged(getId(), darkenScreen));
    }

    @Inject(method = "setPlayBossMusic(Z)Lnet/minecraft/world/BossEvent;", at = @At("HEAD"))
    private void onSetPlayBossMusic(final boolean playMusic, final CallbackInfoReturnable<BossEvent> cir) {
        EventDispatcher.post(new BossBarEvents.BossBarPlayBossMusicChanged(getId(), playMusic));
    }

    @Inject(method = "setCreateWorldFog(Z)Lnet/minecraft/world/BossEvent;", at = @At("HEAD"))
    private void onSetCreateWorldFog(final boolean createFog, final CallbackInfoReturnable<BossEvent> cir) {
        EventDispatcher.post(new BossBarEvents.BossBarCreateWorldFogChanged(getId(), createFog));
    }
}
