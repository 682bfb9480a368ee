// Stand-in for Minecraft 1.21.1's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<CloudStatus> cloudStatus = new OptionInstance<>(CloudStatus.FANCY);
    /**
     * Minecraft loads this from options.txt; here it stays 12.
     */
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);

    public OptionInstance<CloudStatus> cloudStatus() { return cloudStatus; }
    public OptionInstance<Integer> renderDistance() { return renderDistance; }
}
