// Stand-in for Minecraft 1.21.1's PhantomSpawner.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.NaturalSpawner;

/** Checks every 60 to 119 seconds; players awake for more than 72000 ticks may get phantoms. */
public class PhantomSpawner implements CustomSpawner {
    private int nextTick;

    @Override
    public int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        if (!spawnEnemies || !level.getGameRules().getBoolean(GameRules.RULE_DOINSOMNIA)) return 0;
        RandomSource random = level.random;
        if (--nextTick > 0) return 0;
        nextTick += (60 + random.nextInt(60)) * 20;
        if (level.getSkyDarken() < 5 && level.dimensionType().hasSkyLight()) return 0;
        int spawned = 0;
        for (ServerPlayer player : level.players()) {
            BlockPos pos = player.blockPosition();
            if (player.isSpectator() || level.dimensionType().hasSkyLight() && (pos.getY() < level.getSeaLevel() || !level.canSeeSky(pos))) continue;
            DifficultyInstance difficulty = level.getCurrentDifficultyAt(pos);
            if (!difficulty.isHarderThan(random.nextFloat() * 3.0F)) continue;
            int sinceRest = Mth.clamp(player.getStats().getValue(Stats.CUSTOM.get(Stats.TIME_SINCE_REST)), 1, Integer.MAX_VALUE);
            if (random.nextInt(sinceRest) < 72000) continue;
            BlockPos spawnPos = pos.above(20 + random.nextInt(15)).east(-10 + random.nextInt(21)).south(-10 + random.nextInt(21));
            if (!NaturalSpawner.isValidEmptySpawnBlock(level, spawnPos, level.getBlockState(spawnPos), level.getFluidState(spawnPos), EntityType.PHANTOM)) continue;
            SpawnGroupData groupData = null;
            int count = 1 + random.nextInt(difficulty.getDifficulty().getId() + 1);
            for (int i = 0; i < count; i++) {
                // The created phantom is used without a null check here, where Minecraft skips the
                // spawn when create returns null.
                Phantom phantom = EntityType.PHANTOM.create(level);
                phantom.moveTo(spawnPos, 0.0F, 0.0F);
                groupData = phantom.finalizeSpawn(level, difficulty, MobSpawnType.NATURAL, groupData);
                level.addFreshEntityWithPassengers(phantom);
                spawned++;
            }
        }
        return spawned;
    }
}
