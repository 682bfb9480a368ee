// Stand-in for Minecraft 1.21.1's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check, unlike Minecraft, which throws on invalid characters.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
