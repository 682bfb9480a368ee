// Stand-in for Minecraft 1.21.1's Gui, with NeoForge's named HUD layers.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.DeltaTracker;

public class Gui {
    private static final List<String> LAYERS = List.of("crosshair", "hotbar", "player_health", "food_level", "experience_bar", "chat");

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (String layer : LAYERS) renderLayer(layer, guiGraphics, deltaTracker);
    }

    /** The stand-in's layers draw nothing. */
    private void renderLayer(String layer, GuiGraphics guiGraphics, DeltaTracker deltaTracker) {}
}
