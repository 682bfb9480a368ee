/*
 * Describes a living entity using an item, with one subclass per stage: start, tick, stop and
 * finish. Listeners can read the entity, item and hand, change the duration through setDuration,
 * and set a cancelled flag. Both are plain mutable fields, so a change only matters if the code
 * that fired the event reads them back afterwards. Finish also carries a second stack next to the
 * one being used.
 */
package net.selreren.api.multiplatform.event.living;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntityItemUseEvent extends ObliviousEvent {
    protected final LivingEntity entity;
    protected final ItemStack item;
    /**
     * Not final so listeners can rewrite it; there is no range check, so zero or negative values
     * are kept as set.
     */
    protected int duration;
    protected final InteractionHand hand;
    /**
     * Starts false; this class only stores the flag and does nothing with it itself.
     */
    protected boolean cancelled = false;

    public LivingEntityItemUseEvent(LivingEntity entity, ItemStack item, int duration, InteractionHand hand) {
        this.entity = entity;
        this.item = item;
        this.duration = duration;
        this.hand = hand;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    public static class Start extends LivingEntityItemUseEvent {
        public Start(LivingEntity entity, ItemStack item, int duration, InteractionHand hand) {
            super(entity, item, duration, hand);
        }
    }

    public static class Tick extends LivingEntityItemUseEvent {
        public Tick(LivingEntity entity, ItemStack item, int duration, InteractionHand hand) {
            super(entity, item, duration, hand);
        }
    }

    public static class Stop extends LivingEntityItemUseEvent {
        public Stop(LivingEntity entity, ItemStack item, int duration, InteractionHand hand) {
            super(entity, item, duration, hand);
        }
    }

    public static class Finish extends LivingEntityItemUseEvent {
        /**
         * Kept apart from item; both stacks are exposed unchanged.
         */
        private final ItemStack resultItem;

        public Finish(LivingEntity entity, ItemStack item, int duration, InteractionHand hand, ItemStack resultItem) {
            super(entity, item, duration, hand);
            this.resultItem = resultItem;
        }

        public ItemStack getResultItem() {
            return resultItem;
        }
    }
}
