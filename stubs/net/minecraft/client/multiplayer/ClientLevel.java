// Stand-in for Minecraft 1.21.1's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.function.BooleanSupplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelData;

/** The client's copy of a level with its own level data, whose clock the server resets every 20 ticks. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType) {
        super(dimension, dimensionType, new LevelData(), true);
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        setGameTime(getGameTime() + 1L);
        setDayTime(getDayTime() + 1L);
    }

    public void setGameTime(long time) { getLevelData().setGameTime(time); }
    public void setDayTime(long time) { getLevelData().setDayTime(time); }
}
