// Stand-in for Minecraft 1.21.1's CustomPacketPayload.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {}
