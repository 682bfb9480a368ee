// Stand-in for Minecraft 1.21.1's Frustum.
package net.minecraft.client.renderer.culling;

public class Frustum {}
