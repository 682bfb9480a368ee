// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(Fluids.EMPTY);
    public static final Block STONE = new Block(Fluids.EMPTY);
    public static final Block WATER = new Block(Fluids.WATER);
    public static final Block LAVA = new Block(Fluids.LAVA);
}
