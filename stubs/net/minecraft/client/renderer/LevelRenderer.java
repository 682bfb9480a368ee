// Stand-in for Minecraft 1.21.1's LevelRenderer.
package net.minecraft.client.renderer;

public class LevelRenderer {}
