/*
 * Stores a custom day/night cycle length for each world and converts between ticks in that cycle
 * and positions on the standard 24000-tick day. Every getter and setter goes through safeVars,
 * which loads the shared WorldTimeVariables, repairs out-of-range values and keeps cycleLength
 * equal to dayLength plus nightLength. Setters change the fields and then sync them. The time
 * helpers take the level's day time modulo the cycle length and compare it with the day length or
 * scale it to 24000.
 */
package net.selreren.api.v1.time;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public final class DynamicTimeAPI {

    /**
     * Two segments of 1000 to 48000 ticks each always add up to a total between 2000 and 96000, so
     * their sum never falls outside the cycle bounds.
     */
    static final int MIN_CYCLE_LENGTH = 2000;
    static final int MAX_CYCLE_LENGTH = 96000;
    static final int MIN_SEGMENT_LENGTH = 1000;
    static final int MAX_SEGMENT_LENGTH = 48000;

    /**
     * Loads the shared variables, resets any field outside its bounds to its standard value
     * (24000, 12000 or 12000), then forces the cycle to equal day plus night. A day of 30000 with
     * a night of 20000 gives a cycle of 50000.
     */
    private static WorldTimeVariables safeVars(LevelAccessor level) {
        WorldTimeVariables vars = ObliviousVariables.getWorldVars(level, WorldTimeVariables.class);
        boolean fixed = false;

        if (!isValid(vars.cycleLength, MIN_CYCLE_LENGTH, MAX_CYCLE_LENGTH)) {
            vars.cycleLength = 24000; fixed = true;
        }
        if (!isValid(vars.dayLength, MIN_SEGMENT_LENGTH, MAX_SEGMENT_LENGTH)) {
            vars.dayLength = 12000; fixed = true;
        }
        if (!isValid(vars.nightLength, MIN_SEGMENT_LENGTH, MAX_SEGMENT_LENGTH)) {
            vars.nightLength = 12000; fixed = true;
        }

        int total = vars.dayLength + vars.nightLength;
        if (total != vars.cycleLength) {
            vars.cycleLength = Math.min(Math.max(total, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
            fixed = true;
        }

        // The sync happens only when a value was repaired, so plain reads send nothing.
        if (fixed) ObliviousVariables.sync(WorldTimeVariables.class, level);
        return vars;
    }

    private static boolean isValid(int v, int min, int max) {
        return v >= min && v <= max
                && !Float.isNaN(v)
                && v != Integer.MIN_VALUE
                && v != Integer.MAX_VALUE;
    }

    public static void setCycleLength(LevelAccessor level, int ticks) {
        ticks = Math.min(Math.max(ticks, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        // An odd length gives the extra tick to night: 25001 becomes a day of 12500 and a night of
        // 12501.
        int half = ticks / 2;
        WorldTimeVariables vars = safeVars(level);
        vars.dayLength = half;
        vars.nightLength = Math.max(ticks - vars.dayLength, MIN_SEGMENT_LENGTH);
        vars.cycleLength = vars.dayLength + vars.nightLength;
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static void setNightLength(LevelAccessor level, int ticks) {
        ticks = Math.min(Math.max(ticks, MIN_SEGMENT_LENGTH), MAX_SEGMENT_LENGTH);
        // The stored day length stays as it is, so the cycle grows or shrinks by the change in
        // night length.
        WorldTimeVariables vars = safeVars(level);
        vars.nightLength = ticks;
        vars.cycleLength = Math.min(Math.max(vars.dayLength + vars.nightLength, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static void setDayLength(LevelAccessor level, int ticks) {
        ticks = Math.min(Math.max(ticks, MIN_SEGMENT_LENGTH), MAX_SEGMENT_LENGTH);
        // Night stays as it is, and the cycle is rebuilt as day plus night.
        WorldTimeVariables vars = safeVars(level);
        vars.dayLength = ticks;
        vars.cycleLength = Math.min(Math.max(vars.dayLength + vars.nightLength, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static int getCycleLength(LevelAccessor level) { return safeVars(level).cycleLength; }
    public static int getNightLength(LevelAccessor level) { return safeVars(level).nightLength; }
    public static int getDayLength(LevelAccessor level) { return safeVars(level).dayLength; }

    /**
     * Anything other than exactly 24000, 12000 and 12000 counts as custom and switches the callers
     * below away from the level's own methods.
     */
    public static boolean isCustomCycle(LevelAccessor level) {
        WorldTimeVariables vars = safeVars(level);
        return vars.cycleLength != 24000 || vars.dayLength != 12000 || vars.nightLength != 12000;
    }

    public static float getSkyAnimationTime(Level level, float partialTicks) {
        if (!isCustomCycle(level)) return level.getTimeOfDay(partialTicks);

        WorldTimeVariables vars = safeVars(level);
        int cycle = vars.cycleLength;
        int dayLen = vars.dayLength;
        int nightLen = vars.nightLength;
        long dayTime = level.getLevelData().getDayTime();
        // Adding the partial tick before the modulo keeps the animation smooth between ticks.
        float currentTime = (dayTime + partialTicks) % cycle;

        float mappedTime;
        // Day is stretched onto 0 to 12000 and night onto 12000 to 24000. With a day of 24000 and
        // a night of 12000, a time of 30000 is halfway through night and maps to 18000.
        if (currentTime < dayLen) {
            float dayProgress = currentTime / dayLen;
            mappedTime = 0 + dayProgress * 12000;
        } else {
            float nightProgress = (currentTime - dayLen) / nightLen;
            mappedTime = 12000 + nightProgress * 12000;
        }

        // The quarter-day shift and the cosine blend turn the mapped time into a sky value from 0
        // to 1. For 18000, phase is 0.5, smoothing is 0.5, and the result is (1.0 + 0.5) / 3 =
        // 0.5.
        double phase = (mappedTime / 24000f - 0.25) % 1.0;
        if (phase < 0) phase += 1.0;
        double smoothing = 0.5 - Math.cos(phase * Math.PI) / 2.0;
        return (float) ((phase * 2.0 + smoothing) / 3.0);
    }

    public static long getDayTime(Level level) {
        if (level == null) return 0L;
        return level.getLevelData().getDayTime();
    }

    /**
     * Gives the position inside the current custom cycle, counted from the start of its day.
     */
    public static long getRealTime(Level level) {
        if (level == null) return 0L;
        return getDayTime(level) % getCycleLength(level);
    }

    public static long getVirtualTime(Level level) {
        if (level == null) return 0L;
        long real = getRealTime(level);
        int cycleLen = getCycleLength(level);
        // Scales that position to a 24000-tick day. With a cycle of 48000 and a day time of 60000,
        // the real time is 12000 and the virtual time is 6000.
        return (long) (((double) real / cycleLen) * 24000);
    }

    public static boolean isDayGameplay(Level level) {
        if (!isCustomCycle(level)) return level.isDay();
        // With a custom cycle, day lasts from the start of the cycle until the stored day length.
        return getRealTime(level) < getDayLength(level);
    }

    public static boolean isNightGameplay(Level level) {
        if (!isCustomCycle(level)) return level.isNight();
        return getRealTime(level) >= getDayLength(level);
    }

    /**
     * Returns the raw, unwrapped day time. An accessor that is not a Level yields 0.
     */
    public static long getRealDayTime(LevelAccessor level) {
        if (level instanceof ServerLevel server) {
            return server.getLevelData().getDayTime();
        }
        if (level instanceof Level plain) {
            return plain.getLevelData().getDayTime();
        }
        return 0L;
    }

    public static long realFromVirtual(LevelAccessor level, long vanillaTicks) {
        int cycleLen = getCycleLength(level);
        // Not wrapped, so durations past one standard day keep their length: 6000 with a 48000
        // cycle gives 12000, and 72000 gives three cycles.
        return (long)(vanillaTicks / 24000.0 * cycleLen);
    }

    public static long virtualFromReal(LevelAccessor level, long realTicks) {
        int cycleLen = getCycleLength(level);
        // The reverse of realFromVirtual, also unwrapped: 12000 ticks of a 48000 cycle give 6000.
        return (long)(((double)realTicks / cycleLen) * 24000.0);
    }
}
