// Stand-in for Minecraft 1.21.1's DimensionType.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight) {
    public boolean hasFixedTime() { return fixedTime.isPresent(); }

    /** Sun angle as a fraction of a turn: 0 at noon (day time 6000), 0.5 at midnight. */
    public float timeOfDay(long dayTime) {
        double d = fixedTime.orElse(dayTime) / 24000.0 - 0.25;
        d -= Math.floor(d);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }

    public int moonPhase(long dayTime) {
        return (int) (Math.floorDiv(dayTime, 24000L) % 8L + 8L) % 8;
    }
}
