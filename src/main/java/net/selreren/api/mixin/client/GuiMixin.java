/*
 * Hooks the end of each HUD layer's rendering and maps the layer's name onto the HudElement enum.
 */
package net.selreren.api.mixin.client;

import java.util.Locale;

import net.selreren.api.client.HudElement;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.client.render.gui.HudOverlayRenderEvent;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Posts a HudOverlayRenderEvent after each HUD layer is drawn; HudElement names the layers. */
@Mixin(Gui.class)
public abstract class GuiMixin {
    @Inject(method = "renderLayer", at = @At("TAIL"))
    private void oblivious_core$layer(String layer, GuiGraphics graphics, DeltaTracker delta, CallbackInfo ci) {
        // The layer name is upper-cased with the root locale, so "hotbar" becomes HOTBAR
        // regardless of system language. Enum.valueOf throws IllegalArgumentException for a name
        // with no matching constant.
        EventDispatcher.post(new HudOverlayRenderEvent(graphics, HudElement.valueOf(layer.toUpperCase(Locale.ROOT))));
    }
}
