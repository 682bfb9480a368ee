// Stand-in for Minecraft 1.21.1's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {}
