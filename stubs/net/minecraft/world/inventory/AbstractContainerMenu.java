// Stand-in for Minecraft 1.21.1's AbstractContainerMenu.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {}
