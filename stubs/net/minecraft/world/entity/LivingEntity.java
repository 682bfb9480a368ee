// Stand-in for Minecraft 1.21.1's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private boolean sprinting;
    private float health = 20;
    private BlockPos sleepingPos;
    private final ItemStack[] hands = new ItemStack[2];
    private InteractionHand usedHand;
    protected ItemStack useItem;
    protected int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public boolean isSleeping() { return sleepingPos != null; }
    public void startSleeping(BlockPos pos) { sleepingPos = pos; }
    public void stopSleeping() { sleepingPos = null; }
    public void jumpFromGround() { hasImpulse = true; } // no motion kept, only the impulse

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean isUsingItem() { return useItem != null; }
    public InteractionHand getUsedItemHand() { return usedHand; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack != null && !isUsingItem()) {
            usedHand = hand;
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    protected void updatingUsingItem() {
        if (isUsingItem() && --useItemRemaining == 0) completeUsingItem();
    }

    /**
     * Only stops, unlike vanilla, which first passes the remaining ticks to the item's
     * releaseUsing (how a bow shoots).
     */
    public void releaseUsingItem() { stopUsingItem(); }

    protected void completeUsingItem() {
        ItemStack result = useItem.finishUsingItem(level(), this);
        setItemInHand(usedHand, result);
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = null;
        useItemRemaining = 0;
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
    }

    /** Death: the experience drops as an orb when this entity always drops it. */
    public void die() {
        // Drops one orb and only for always-droppers, unlike vanilla, which also drops when a
        // player hurt the entity recently and splits the reward into several orbs.
        if (isAlwaysExperienceDropper()) level().addFreshEntity(new ExperienceOrb(level(), getX(), getY(), getZ(), getExperienceReward()));
    }

    public boolean isAlwaysExperienceDropper() { return false; }
    protected int getExperienceReward() { return 0; }
}
