/*
 * Keeps a snapshot of a player's experience level, total and progress per UUID, with a flag saying
 * whether XP dropping should be prevented, so XP captured at one moment can be written back later.
 * copyPlayerExperience fills both maps, restorePlayerExperience applies the snapshot and removes
 * both entries, and the cleanup methods discard entries that were never restored. Concurrent maps
 * allow use from more than one thread.
 */
package net.selreren.api.util.player;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;

public class PlayerXpUtils {

    /**
     * Both maps are written and cleared together for each UUID.
     */
    private static final Map<UUID, PlayerXpData> xpCache = new ConcurrentHashMap<>();
    private static final Map<UUID, Boolean> preventDropMap = new ConcurrentHashMap<>();

    public static class PlayerXpData {
        public final int level;
        public final int totalXp;
        public final float progress;

        public PlayerXpData(int level, int totalXp, float progress) {
            this.level = level;
            this.totalXp = totalXp;
            this.progress = progress;
        }

        public void applyTo(Player player) {
            player.experienceLevel = this.level;
            player.totalExperience = this.totalXp;
            player.experienceProgress = this.progress;
        }
    }

    public static void copyPlayerExperience(Player player, boolean preventDropXp) {
        // Copying again for the same player replaces the earlier snapshot and flag.
        xpCache.put(player.getUUID(), new PlayerXpData(player.experienceLevel, player.totalExperience, player.experienceProgress));
        preventDropMap.put(player.getUUID(), preventDropXp);
    }

    public static void restorePlayerExperience(Player player) {
        // Removing before applying means a snapshot is used only once; with no snapshot,
        // experience is left untouched but the flag is still cleared.
        PlayerXpData data = xpCache.remove(player.getUUID());
        if (data != null) {
            data.applyTo(player);
        }
        preventDropMap.remove(player.getUUID());
    }

    public static PlayerXpData getPlayerXpData(Player player) {
        return xpCache.get(player.getUUID());
    }

    public static boolean shouldPreventXpDrop(Player player) {
        // Players with no entry get false.
        return preventDropMap.getOrDefault(player.getUUID(), false);
    }

    /**
     * Drops the entries of every player, not just one.
     */
    public static void cleanupUnrestoredData() {
        xpCache.clear();
        preventDropMap.clear();
    }

    public static void cleanupPlayerData(Player player) {
        xpCache.remove(player.getUUID());
        preventDropMap.remove(player.getUUID());
    }
}
