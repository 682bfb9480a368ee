package net.selreren.api.mixin.client;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The client posts a ClientTick before and after each of its ticks. */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void oblivious_core$tickStart(CallbackInfo ci) {
        EventDispatcher.post(new TickingEvents.ClientTick((Minecraft) (Object) this, TickingEvents.Phase.START));
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void oblivious_core$tickEnd(CallbackInfo ci) {
        EventDispatcher.post(new TickingEvents.ClientTick((Minecraft) (Object) this, TickingEvents.Phase.END));
    }
}
