// Stand-in for Minecraft 1.21.1's ServerStatsCounter.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class ServerStatsCounter {
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public int getValue(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
    public void setValue(Player player, Stat<?> stat, int value) { stats.put(stat, value); }
    /**
     * The sum can overflow here, unlike vanilla, which caps it at Integer.MAX_VALUE.
     */
    public void increment(Player player, Stat<?> stat, int amount) { setValue(player, stat, getValue(stat) + amount); }
}
