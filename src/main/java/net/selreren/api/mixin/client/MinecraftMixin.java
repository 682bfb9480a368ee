/*
 * Applies the same tick hooks to the client and to client levels; a single helper checks the
 * runtime type to decide which event to post.
 */
package net.selreren.api.mixin.client;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The client posts a ClientTick, and its level a LevelTick, before and after each of its ticks. */
@Mixin({Minecraft.class, ClientLevel.class})
public abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void oblivious_core$tickStart(CallbackInfo ci) {
        // START is posted at HEAD and END at TAIL, so the two bracket the same tick.
        oblivious_core$post(TickingEvents.Phase.START);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void oblivious_core$tickEnd(CallbackInfo ci) {
        oblivious_core$post(TickingEvents.Phase.END);
    }

    private void oblivious_core$post(TickingEvents.Phase phase) {
        // A ClientLevel instance gets the level event. Any other instance is the Minecraft client,
        // cast back from the mixin type to post the client event.
        EventDispatcher.post((Object) this instanceof ClientLevel level ? new TickingEvents.LevelTick(level, phase)
                : new TickingEvents.ClientTick((Minecraft) (Object) this, phase));
    }
}
