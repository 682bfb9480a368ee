// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(Fluids.EMPTY);
    public static final Block STONE = new Block(Fluids.EMPTY);
    public static final Block WATER = new LiquidBlock(Fluids.WATER);
    public static final Block LAVA = new LiquidBlock(Fluids.LAVA);
    public static final Block COAL_ORE = new Block(Fluids.EMPTY, 2);
    public static final Block OBSIDIAN = new Block(Fluids.EMPTY);
    public static final Block DIRT = new Block(Fluids.EMPTY);
    public static final Block FARMLAND = new FarmBlock();
    public static final Block WHEAT = new CropBlock();
    public static final Block FIRE = new BaseFireBlock() {};
    /**
     * A plain block here, without Minecraft's teleporting or breaking when its frame changes.
     */
    public static final Block NETHER_PORTAL = new Block(Fluids.EMPTY);
}
