// Stand-in for Minecraft 1.21.1's RenderType.
package net.minecraft.client.renderer;

public class RenderType extends RenderStateShard {
    private static final RenderType SOLID = new RenderType("solid");
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");
    private static final RenderType TRIPWIRE = new RenderType("tripwire");

    /**
     * This stub holds only a name; real render types also hold a vertex format, mode and buffer
     * size.
     */
    public RenderType(String name) { super(name); }

    public static RenderType solid() { return SOLID; }
    public static RenderType cutoutMipped() { return CUTOUT_MIPPED; }
    public static RenderType cutout() { return CUTOUT; }
    public static RenderType translucent() { return TRANSLUCENT; }
    public static RenderType tripwire() { return TRIPWIRE; }
}
