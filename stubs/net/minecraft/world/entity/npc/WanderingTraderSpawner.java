// Stand-in for Minecraft 1.21.1's WanderingTraderSpawner.
package net.minecraft.world.entity.npc;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.ServerLevelData;

/** Every 1200 ticks takes 1200 off the spawn delay; at 0, tries a spawn with a chance rising 25..75%. */
public class WanderingTraderSpawner implements CustomSpawner {
    private final RandomSource random = RandomSource.create();
    private final ServerLevelData serverLevelData;
    private int tickDelay = 1200;
    private int spawnDelay;
    private int spawnChance;

    public WanderingTraderSpawner(ServerLevelData serverLevelData) {
        this.serverLevelData = serverLevelData;
        spawnDelay = serverLevelData.getWanderingTraderSpawnDelay();
        spawnChance = serverLevelData.getWanderingTraderSpawnChance();
        if (spawnDelay == 0 && spawnChance == 0) {
            spawnDelay = 24000;
            spawnChance = 25;
            serverLevelData.setWanderingTraderSpawnDelay(spawnDelay);
            serverLevelData.setWanderingTraderSpawnChance(spawnChance);
        }
    }

    @Override
    public int tick(ServerLevel level, boolean spawnEnemies, boolean spawnFriendlies) {
        if (!level.getGameRules().getBoolean(GameRules.RULE_DO_TRADER_SPAWNING)) return 0;
        if (--tickDelay > 0) return 0;
        tickDelay = 1200;
        spawnDelay -= 1200;
        serverLevelData.setWanderingTraderSpawnDelay(spawnDelay);
        if (spawnDelay > 0) return 0;
        spawnDelay = 24000;
        if (!level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) return 0;
        int chance = spawnChance;
        spawnChance = Mth.clamp(spawnChance + 25, 25, 75);
        serverLevelData.setWanderingTraderSpawnChance(spawnChance);
        if (random.nextInt(100) > chance) return 0;
        if (spawn(level)) {
            spawnChance = 25;
            return 1;
        }
        return 0;
    }

    /** Puts a trader within 48 blocks of a random player; false when the level has no player. */
    private boolean spawn(ServerLevel level) {
        // No 1-in-10 roll, no meeting-point or space search, no llamas and no despawn delay,
        // unlike vanilla; an empty player list gives false here, where vanilla gives true.
        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) return false;
        ServerPlayer player = players.get(random.nextInt(players.size()));
        WanderingTrader trader = EntityType.WANDERING_TRADER.create(level);
        trader.moveTo(player.blockPosition().east(random.nextInt(97) - 48).south(random.nextInt(97) - 48), 0.0F, 0.0F);
        level.addFreshEntityWithPassengers(trader);
        return true;
    }
}
