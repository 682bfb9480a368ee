package net.selreren.api.v1.time.data;

/**
 * Day/night cycle of one dimension (WORLD scope), read and repaired by DynamicTimeAPI.
 */
public class WorldTimeVariables {
    public int cycleLength = 24000;
    public int dayLength = 12000;
    public int nightLength = 12000;
}
