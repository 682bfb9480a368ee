/*
 * Posts a boss phase change event each time the ender dragon's phase manager is asked to set a
 * phase, carrying the owning dragon and the new phase's string form.
 */
package net.selreren.api.mixin.boss;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.boss.BossEvents;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhase;
import net.minecraft.world.entity.boss.enderdragon.phases.EnderDragonPhaseManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnderDragonPhaseManager.class)
public class EnderDragonPhaseManagerMixin {
    @Shadow
    @Final
    private EnderDragon dragon;

    /**
     * Runs at the head of setPhase, before any of setPhase's own code, so the event is posted on
     * every call, including one that ends up not changing the phase, and listeners see the dragon
     * before the new phase is applied.
     */
    @Inject(method = "setPhase(Lnet/minecraft/world/entity/boss/enderdragon/phases/EnderDragonPhase;)V", at = @At("HEAD"))
    private void onSetPhase(EnderDragonPhase<?> newPhase, CallbackInfo ci) {
        String phaseName = newPhase.toString();
        EventDispatcher.post(new BossEvents.BossPhaseChanged(this.dragon, phaseName));
    }
}
