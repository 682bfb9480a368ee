/*
 * Turns the entity's item-use lifecycle into events. Start, each use tick, release and completion
 * all go through one helper. The helper posts the living-entity event and then, for players, a
 * second event seeded with the duration the first one left. At start and on each tick the helper's
 * return value is written into useItemRemaining, so listeners can lengthen or shorten a use. A
 * cancel returns -1, which stops the use.
 */
package net.selreren.api.mixin.entity;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.living.LivingEntityItemUseEvent;
import net.selreren.api.multiplatform.event.player.PlayerJumpEvent;
import net.selreren.api.multiplatform.event.player.PlayerUseItemEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Posts the jump and item-use events; item use as the living event, then for players the player event with
 * the duration the first left. Either cancel cancels.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityEventsMixin {
    /**
     * Shadowed use state. The helper reads the current item and remaining ticks from these fields,
     * and the start and tick hooks write the event's duration back.
     */
    @Shadow protected ItemStack useItem;
    @Shadow protected int useItemRemaining;
    @Shadow public abstract void stopUsingItem();

    @Inject(method = "jumpFromGround", at = @At("HEAD"))
    private void oblivious_core$jump(CallbackInfo ci) {
        if ((Object) this instanceof Player player) EventDispatcher.post(new PlayerJumpEvent(player));
    }

    /**
     * Runs after startUsingItem accesses useItemRemaining, so the Start event is built from the
     * value stored there.
     */
    @Inject(method = "startUsingItem", at = @At(value = "FIELD", target = "Lnet/minecraft/world/entity/LivingEntity;useItemRemaining:I", shift = At.Shift.AFTER))
    private void oblivious_core$start(InteractionHand hand, CallbackInfo ci) {
        // A cancelled Start stores -1 and stops the use at once. Otherwise the duration the
        // listeners leave becomes the remaining ticks; for example, a use starting at 32 that a
        // listener raises to 40 now lasts 40 ticks.
        if ((useItemRemaining = oblivious_core$post(0, null)) < 0) stopUsingItem();
    }

    @Inject(method = "updatingUsingItem", at = @At("HEAD"), cancellable = true)
    private void oblivious_core$tick(CallbackInfo ci) {
        // Checks useItem for null before posting. A cancel stops the use and also cancels
        // vanilla's handling for this tick, so the item gets no further use update.
        if (useItem != null && (useItemRemaining = oblivious_core$post(1, null)) < 0) {
            stopUsingItem();
            ci.cancel();
        }
    }

    @Inject(method = "releaseUsingItem", at = @At("HEAD"))
    private void oblivious_core$stop(CallbackInfo ci) {
        // The Stop event's result is ignored, so neither a cancel nor a changed duration affects
        // the release.
        if (useItem != null) oblivious_core$post(2, null);
    }

    /**
     * Catches the stack stored as the completion result, posts Finish with it, and hands it back
     * unchanged.
     */
    @ModifyVariable(method = "completeUsingItem", at = @At("STORE"))
    private ItemStack oblivious_core$finish(ItemStack result) {
        oblivious_core$post(3, result);
        return result;
    }

    /** Phase 0 Start, 1 Tick, 2 Stop, 3 Finish; returns the duration, or -1 if cancelled. */
    @Unique
    private int oblivious_core$post(int phase, ItemStack result) {
        LivingEntity self = (LivingEntity) (Object) this;
        ItemStack item = useItem;
        int d = useItemRemaining;
        InteractionHand hand = self.getUsedItemHand();
        LivingEntityItemUseEvent event = switch (phase) {
            case 0 -> new LivingEntityItemUseEvent.Start(self, item, d, hand);
            case 1 -> new LivingEntityItemUseEvent.Tick(self, item, d, hand);
            case 2 -> new LivingEntityItemUseEvent.Stop(self, item, d, hand);
            // Any phase other than 0 to 2 builds Finish, which is the only kind carrying the
            // result stack; for earlier phases result is null.
            default -> new LivingEntityItemUseEvent.Finish(self, item, d, hand, result);
        };
        EventDispatcher.post(event);
        boolean cancelled = event.isCancelled();
        if (self instanceof Player player) {
            // The player event starts from the duration the living listeners left. For example, 32
            // changed to 20 gives the player event 20.
            d = event.getDuration();
            event = switch (phase) {
                case 0 -> new PlayerUseItemEvent.Start(player, item, d, hand);
                case 1 -> new PlayerUseItemEvent.Tick(player, item, d, hand);
                case 2 -> new PlayerUseItemEvent.Stop(player, item, d, hand);
                default -> new PlayerUseItemEvent.Finish(player, item, d, hand, result);
            };
            EventDispatcher.post(event);
            // A cancel on either event counts. The returned duration comes from the last event
            // posted, which for players is the player event.
            cancelled |= event.isCancelled();
        }
        return cancelled ? -1 : event.getDuration();
    }
}
