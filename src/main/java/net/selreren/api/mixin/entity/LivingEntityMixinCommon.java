/*
 * Posts sprint events whenever any living entity's sprinting state is set, with an extra
 * player-specific event when the entity is a player.
 */
package net.selreren.api.mixin.entity;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.entity.EntityEvents;
import net.selreren.api.multiplatform.event.player.PlayerSprintEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Abstract mixin for common entity behaviors shared between platforms.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixinCommon {
    /**
     * Posted at HEAD, before the vanilla setter runs, so the entity still reports its old sprint
     * state. A player gets both events, the generic one first.
     */
    @Inject(method = "setSprinting(Z)V", at = @At("HEAD"))
    private void onSetSprinting(final boolean sprinting, final CallbackInfo ci) {
        final LivingEntity entity = (LivingEntity) (Object) this;
        EventDispatcher.post(new EntityEvents.EntitySprintEvent(entity, sprinting));

        if (entity instanceof final Player player) {
            EventDispatcher.post(new PlayerSprintEvent(player, sprinting));
        }
    }
}
