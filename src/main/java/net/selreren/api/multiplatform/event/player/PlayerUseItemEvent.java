/*
 * Narrows the living-entity item-use event to players: the constructor only accepts a Player, and
 * getEntity is overridden to return that type, so listeners avoid casting. The four nested stages
 * mirror the parent's but extend this class, so they are distinct types from
 * LivingEntityItemUseEvent's own Start, Tick, Stop and Finish, and neither set is a subtype of the
 * other.
 */
package net.selreren.api.multiplatform.event.player;

import net.selreren.api.multiplatform.event.living.LivingEntityItemUseEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class PlayerUseItemEvent extends LivingEntityItemUseEvent {
    public PlayerUseItemEvent(Player player, ItemStack item, int duration, InteractionHand hand) {
        super(player, item, duration, hand);
    }

    @Override
    public Player getEntity() {
        // The cast cannot fail because the only constructor requires a Player and the entity field
        // is final.
        return (Player) super.getEntity();
    }

    public static class Start extends PlayerUseItemEvent {
        public Start(Player player, ItemStack item, int duration, InteractionHand hand) {
            super(player, item, duration, hand);
        }
    }

    public static class Tick extends PlayerUseItemEvent {
        public Tick(Player player, ItemStack item, int duration, InteractionHand hand) {
            super(player, item, duration, hand);
        }
    }

    public static class Stop extends PlayerUseItemEvent {
        public Stop(Player player, ItemStack item, int duration, InteractionHand hand) {
            super(player, item, duration, hand);
        }
    }

    public static class Finish extends PlayerUseItemEvent {
        private final ItemStack resultItem;

        /**
         * Repeats the parent's Finish field because this class does not extend
         * LivingEntityItemUseEvent.Finish.
         */
        public Finish(Player player, ItemStack item, int duration, InteractionHand hand, ItemStack resultItem) {
            super(player, item, duration, hand);
            this.resultItem = resultItem;
        }

        public ItemStack getResultItem() {
            return resultItem;
        }
    }
}
