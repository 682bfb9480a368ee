// Stand-in for Minecraft 1.21.1's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

/** Blocks live in a map (absent means air); every position has the same plains-like biome. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    private static final Holder<Biome> PLAINS = Holder.direct(new Biome(
            Optional.of(new Music(Holder.direct(sound("music.game")), 12000, 24000, false)),
            Optional.of(Holder.direct(sound("ambient.cave")))));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final LevelData levelData;
    private final WorldBorder worldBorder = new WorldBorder();
    private final ProfilerFiller profiler = new ProfilerFiller() {};
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, LevelData levelData, boolean isClientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.levelData = levelData;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String path) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace(path));
    }

    private static SoundEvent sound(String path) {
        return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public DimensionType dimensionType() { return dimensionType; }
    @Override public LevelData getLevelData() { return levelData; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public MinecraftServer getServer() { return null; }
    @Override public Difficulty getDifficulty() { return levelData.getDifficulty(); }
    public long getGameTime() { return levelData.getGameTime(); }
    public long getDayTime() { return levelData.getDayTime(); }
    public float getTimeOfDay(float partialTick) { return dimensionType.timeOfDay(getDayTime()); }
    public boolean isRaining() { return levelData.isRaining(); }
    public boolean isThundering() { return levelData.isThundering(); }

    /** 0 (full daylight) to 11, from the sun's height, dimmed by rain and again by thunder. */
    public int getSkyDarken() {
        // Rain and thunder dim fully at once here; Minecraft scales by their fading levels.
        double light = Mth.clamp(Math.cos(getTimeOfDay(1.0F) * Math.PI * 2.0) * 2.0 + 0.5, 0.0, 1.0);
        if (isRaining()) light *= 0.6875;
        if (isThundering()) light *= 0.6875;
        return (int) ((1.0 - light) * 11.0);
    }

    public boolean isDay() { return !dimensionType.hasFixedTime() && getSkyDarken() < 4; }
    public boolean isNight() { return !dimensionType.hasFixedTime() && !isDay(); }
    /**
     * The position is ignored here; Minecraft also uses the chunk's inhabited time and the moon's
     * brightness.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(getDifficulty(), getDayTime()); }
    public WorldBorder getWorldBorder() { return worldBorder; }
    /**
     * Always 63 here, in every dimension, where Minecraft's server level takes it from the chunk
     * generator.
     */
    public int getSeaLevel() { return 63; }
    public Holder<Biome> getBiome(BlockPos pos) { return PLAINS; }
    public Supplier<ProfilerFiller> getProfilerSupplier() { return () -> profiler; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /** True when the state changed; flag 1 tells the neighbours, flag 16 skips their shape updates. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        // Only the new block's onPlace runs here; Minecraft also calls the old block's onRemove.
        if (!isClientSide) state.getBlock().onPlace(state, this, pos, old, false);
        if ((flags & 1) != 0) updateNeighborsAt(pos, state.getBlock());
        if ((flags & 16) == 0) for (Direction d : Direction.values()) neighborShapeChanged(d.getOpposite(), state, pos.relative(d), pos, flags & -34, 512);
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) {
            BlockState state = getBlockState(pos.relative(d));
            state.getBlock().neighborChanged(state, this, pos.relative(d), block, pos, false);
        }
    }

    public void neighborShapeChanged(Direction direction, BlockState queried, BlockPos pos, BlockPos offsetPos, int flags, int recursionLeft) {
        BlockState old = getBlockState(pos), shaped = old.getBlock().updateShape(old, direction, queried, this, pos, offsetPos);
        // Sets the result with the same flags and ignores recursionLeft, where Minecraft breaks
        // the block, with drops, when its shape turns to air.
        if (shaped != old) setBlock(pos, shaped, flags);
    }

    /** True when no block lies anywhere above the position. */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY());
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Tests each entity's position, where Minecraft checks whether the entity's bounding box
        // intersects the box.
        return entities.stream().filter(type::isInstance).filter(e -> box.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
    }
}
