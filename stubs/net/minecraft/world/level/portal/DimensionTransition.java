// Stand-in for Minecraft 1.21.1's DimensionTransition: the level a player moves to and where.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;

public record DimensionTransition(ServerLevel newLevel, double x, double y, double z) {
}
