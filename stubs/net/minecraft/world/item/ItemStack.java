// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public record ItemStack(Item item, int count) {
    public int getUseDuration(LivingEntity entity) { return item.eatTicks; }

    /** Food is eaten: one fewer left. */
    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return item.eatTicks > 0 ? new ItemStack(item, count - 1) : this;
    }
}
