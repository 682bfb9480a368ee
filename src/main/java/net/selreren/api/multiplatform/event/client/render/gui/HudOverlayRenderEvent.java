/*
 * Pairs the GuiGraphics used for drawing with the HudElement being rendered; both are fixed at
 * construction and returned as given, so listeners draw through that same graphics instance.
 */
package net.selreren.api.multiplatform.event.client.render.gui;

import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.client.gui.GuiGraphics;

public class HudOverlayRenderEvent extends ObliviousEvent {
    private final GuiGraphics graphics;
    private final HudElement element;

    public HudOverlayRenderEvent(GuiGraphics graphics, HudElement element) {
        this.graphics = graphics;
        this.element  = element;
    }

    public GuiGraphics getGraphics() { return graphics; }
    public HudElement getElement()   { return element;  }
}
