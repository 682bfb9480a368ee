/*
 * Replaces the phantom spawner tick for levels on a custom cycle, keeping vanilla-style gates and
 * rolls. Its two tick spans, the wait between attempts and the 72000-tick rest threshold, pass
 * through DynamicTimeAPI.realFromVirtual first. The only state carried between calls is the
 * shadowed nextTick countdown, decremented once per call. Every path past the custom-cycle check
 * sets a return value, so the vanilla body never runs for such levels, and the number returned
 * counts phantoms added.
 */
package net.selreren.api.mixin.v1.time;

import net.selreren.api.v1.time.DynamicTimeAPI;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.PhantomSpawner;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PhantomSpawner.class)
public abstract class PhantomSpawnerMixin implements CustomSpawner {

    /**
     * Shadows the spawner's own countdown, so the same value is used here and by the vanilla tick
     * on levels without a custom cycle.
     */
    @Shadow private int nextTick;

    @Inject(method = "tick(Lnet/minecraft/server/level/ServerLevel;ZZ)I", at = @At("HEAD"), cancellable = true)
    private void injectTick(ServerLevel serverLevel, boolean spawnMonsters, boolean spawnAnimals, CallbackInfoReturnable<Integer> cir) {
        // Non-custom levels return without a value, letting vanilla spawning run.
        if (!DynamicTimeAPI.isCustomCycle(serverLevel)) return;
        if (!spawnMonsters) {
            cir.setReturnValue(0);
            return;
        }
        if (!serverLevel.getGameRules().getBoolean(GameRules.RULE_DOINSOMNIA)) {
            cir.setReturnValue(0);
            return;
        }
        RandomSource random = serverLevel.random;
        // Decrementing before the test means a countdown at 1 triggers an attempt on this call.
        --this.nextTick;
        if (this.nextTick > 0) {
            cir.setReturnValue(0);
            return;
        }
        // nextInt(60) yields 0 to 59, so the wait is 60 to 119 seconds: 1200 to 2380 ticks before
        // conversion.
        int baseDelay = (60 + random.nextInt(60)) * 20;
        // The wait is rescheduled before the darkness check, so a bright sky still uses up a full
        // wait rather than retrying next tick.
        this.nextTick += (int) DynamicTimeAPI.realFromVirtual(serverLevel, baseDelay);
        // In skylit dimensions the sky darkness must be at least 5 before any player is
        // considered.
        if (serverLevel.getSkyDarken() < 5 && serverLevel.dimensionType().hasSkyLight()) {
            cir.setReturnValue(0);
            return;
        }
        int spawned = 0;
        for(ServerPlayer player : serverLevel.players()) {
            if (!player.isSpectator()) {
                BlockPos playerPos = player.blockPosition();
                // In skylit dimensions a player must be at or above sea level and able to see the
                // sky; other dimensions skip this test.
                if (serverLevel.dimensionType().hasSkyLight() && (playerPos.getY() < serverLevel.getSeaLevel() || !serverLevel.canSeeSky(playerPos))) {
                    continue;
                }
                DifficultyInstance diff = serverLevel.getCurrentDifficultyAt(playerPos);
                // The roll is uniform over 0 to 3, so a higher local difficulty passes more often.
                if (diff.isHarderThan(random.nextFloat() * 3.0F)) {
                    // Clamping to at least 1 keeps the nextInt bound below positive when the stat
                    // is zero.
                    int timeSinceRest = Mth.clamp(player.getStats().getValue(Stats.CUSTOM.get(Stats.TIME_SINCE_REST)), 1, Integer.MAX_VALUE);
                    long restThresholdVirtual = 72000L;
                    long restThresholdReal = DynamicTimeAPI.realFromVirtual(serverLevel, restThresholdVirtual);
                    // The draw is 0 to timeSinceRest minus 1, so it can only pass once time since
                    // rest exceeds the threshold. For example, with a threshold of 72000 and 96000
                    // ticks since rest, 24000 of 96000 draws pass, which is 25 percent.
                    if (random.nextInt(timeSinceRest) >= restThresholdReal) {
                        // The spawn point is 20 to 34 blocks above the player and -10 to +10
                        // blocks on each horizontal axis.
                        BlockPos spawnPos = playerPos.above(20 + random.nextInt(15)).east(-10 + random.nextInt(21)).south(-10 + random.nextInt(21));
                        BlockState state = serverLevel.getBlockState(spawnPos);
                        FluidState fluid = serverLevel.getFluidState(spawnPos);
                        if (NaturalSpawner.isValidEmptySpawnBlock(serverLevel, spawnPos, state, fluid, EntityType.PHANTOM)) {
                            // groupData is threaded through finalizeSpawn, so each phantom in a
                            // wave receives what the previous one returned.
                            SpawnGroupData groupData = null;
                            // Difficulty id 3 gives nextInt(4), so 1 to 4 phantoms; id 0 always
                            // gives 1.
                            int waveSize = 1 + random.nextInt(diff.getDifficulty().getId() + 1);
                            for(int n = 0; n < waveSize; ++n) {
                                Phantom phantom = EntityType.PHANTOM.create(serverLevel);
                                // A failed create skips that phantom without ending the wave and
                                // is not counted.
                                if (phantom != null) {
                                    phantom.moveTo(spawnPos, 0.0F, 0.0F);
                                    groupData = phantom.finalizeSpawn(serverLevel, diff, MobSpawnType.NATURAL, groupData);
                                    serverLevel.addFreshEntityWithPassengers(phantom);
                                    ++spawned;
                                }
                            }
                        }
                    }
                }
            }
        }
        cir.setReturnValue(spawned);
    }
}
