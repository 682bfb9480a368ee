/*
 * Hooks the start of Player.attack and Player.startSleepInBed to post an attack event and a sleep
 * event through EventDispatcher, synchronously, before the vanilla body runs.
 */
package net.selreren.api.mixin.player;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.player.PlayerAttackEvent;
import net.selreren.api.multiplatform.event.player.PlayerSleepEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Posts the attack and sleep events; a cancelled sleep is refused.
 */
@Mixin(Player.class)
public abstract class PlayerEventsMixin {
    /**
     * This injection is not cancellable, so subscribers only observe the attack and the vanilla
     * attack always goes on.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void oblivious_core$attack(Entity target, CallbackInfo ci) {
        EventDispatcher.post(new PlayerAttackEvent((Player) (Object) this, target));
    }

    @Inject(method = "startSleepInBed", at = @At("HEAD"), cancellable = true)
    private void oblivious_core$sleep(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        PlayerSleepEvent event = new PlayerSleepEvent((Player) (Object) this, pos);
        // Post returns only after every matching subscriber has run, so the cancelled flag read
        // next is final.
        EventDispatcher.post(event);
        // On a cancellable injection, setReturnValue returns false from startSleepInBed at once
        // and skips the rest of the method.
        if (event.isCancelled()) cir.setReturnValue(false);
    }
}
