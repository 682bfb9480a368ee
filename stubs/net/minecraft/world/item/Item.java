// Stand-in for Minecraft 1.21.1's Item.
package net.minecraft.world.item;

public class Item {
    final int eatTicks; // in place of the food component: eating time, 0 if not food

    public Item() { this(0); }
    public Item(int eatTicks) { this.eatTicks = eatTicks; }
}
