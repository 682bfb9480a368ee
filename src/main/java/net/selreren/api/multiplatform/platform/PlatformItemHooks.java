/*
 * One platform hook deciding isFoil from both an item and its stack.
 */
package net.selreren.api.multiplatform.platform;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface PlatformItemHooks {
    boolean isFoil(Item item, ItemStack stack);
}
