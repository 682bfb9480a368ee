// Stand-in for Minecraft 1.21.1's PortalShape.
package net.minecraft.world.level.portal;

public class PortalShape {}
