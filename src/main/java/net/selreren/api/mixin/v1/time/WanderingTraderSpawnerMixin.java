/*
 * Rewrites the wandering trader spawner tick for custom-cycle levels, reusing the vanilla fields
 * and spawn routine. A tickDelay countdown limits checks to one per converted 1200-tick step. Each
 * check subtracts that step from spawnDelay and saves the result to the level data. When
 * spawnDelay runs out, it is reset to one cycle length, and a chance roll decides whether the
 * shadowed spawn method is tried. spawnChance rises by 25 after each roll, held between 25 and 75.
 */
package net.selreren.api.mixin.v1.time;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.WanderingTraderSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.ServerLevelData;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WanderingTraderSpawner.class)
public abstract class WanderingTraderSpawnerMixin {

    @Shadow @Final private ServerLevelData serverLevelData;
    @Shadow private int tickDelay;
    @Shadow private int spawnDelay;
    @Shadow private int spawnChance;
    @Shadow @Final private RandomSource random;

    @Shadow protected abstract boolean spawn(ServerLevel serverLevel);

    @Inject(method = "tick(Lnet/minecraft/server/level/ServerLevel;ZZ)I", at = @At("HEAD"), cancellable = true)
    private void remapSpawnLogic(ServerLevel serverLevel, boolean spawnMonsters, boolean spawnAnimals, CallbackInfoReturnable<Integer> cir) {
        if (!DynamicTimeAPI.isCustomCycle(serverLevel)) return;
        
        if (!serverLevel.getGameRules().getBoolean(GameRules.RULE_DO_TRADER_SPAWNING)) {
            cir.setReturnValue(0);
            return;
        }

        // Math.max keeps the step at 1 or more, so tickDelay is always reset to a positive value.
        int tickStep = (int) Math.max(1L, DynamicTimeAPI.realFromVirtual(serverLevel, 1200L));
        
        if (--this.tickDelay > 0) {
            cir.setReturnValue(0);
            return;
        }

        this.tickDelay = tickStep;
        // spawnDelay drops by the whole step at once, matching the calls the countdown skipped.
        this.spawnDelay -= tickStep;
        
        this.serverLevelData.setWanderingTraderSpawnDelay(this.spawnDelay);
        if (this.spawnDelay > 0) {
            cir.setReturnValue(0);
            return;
        }

        // The reset comes before the mob-spawning rule check, so with that rule off a new
        // full-cycle wait still begins.
        this.spawnDelay = DynamicTimeAPI.getCycleLength(serverLevel);
        
        if (!serverLevel.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) {
            cir.setReturnValue(0);
            return;
        }

        // The roll uses the chance from before the increase. At 25, draws of 0 to 25 pass, which
        // is 26 of 100.
        int chance = this.spawnChance;
        this.spawnChance = Mth.clamp(this.spawnChance + 25, 25, 75);
        this.serverLevelData.setWanderingTraderSpawnChance(this.spawnChance);

        if (this.random.nextInt(100) > chance) {
            cir.setReturnValue(0);
            return;
        }

        if (this.oblivious_core$invokeSpawn(serverLevel)) {
            this.spawnChance = 25;
            cir.setReturnValue(1);
        } else {
            cir.setReturnValue(0);
        }
    }

    @Unique
    private boolean oblivious_core$invokeSpawn(ServerLevel level) {
        return this.spawn(level);
    }
}
