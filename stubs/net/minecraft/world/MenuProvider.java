// Stand-in for Minecraft 1.21.1's MenuProvider: createMenu takes the player in place of its inventory.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    AbstractContainerMenu createMenu(int containerId, Player player);
}
