// Stand-in for Minecraft 1.21.1's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private int remainingFireTicks;
    public boolean hasImpulse;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    /**
     * Gives a literal of the type id, unlike vanilla, which gives the custom name or the type's
     * translatable description.
     */
    public Component getName() { return Component.literal(type.toString()); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** To the bottom centre of the block; the stand-in keeps no rotation. */
    public void moveTo(BlockPos pos, float yRot, float xRot) { setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }

    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void tick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
