/*
 * Hooks Player.isAlwaysExperienceDropper at its head. When PlayerXpUtils.shouldPreventXpDrop
 * reports true for this player, the method returns false at once; otherwise the vanilla body runs
 * unchanged.
 */
package net.selreren.api.mixin.player;

import net.selreren.api.util.player.PlayerXpUtils;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixinCommon {

    @Inject(method = "isAlwaysExperienceDropper()Z", at = @At("HEAD"), cancellable = true)
    private void preventXpDropIfNeeded(CallbackInfoReturnable<Boolean> cir) {
        // The double cast compiles because the mixin is not a Player subtype in source, but at
        // runtime this is the Player instance.
        Player player = (Player)(Object)this;
        if (PlayerXpUtils.shouldPreventXpDrop(player)) {
            cir.setReturnValue(false);
        }
    }
}
