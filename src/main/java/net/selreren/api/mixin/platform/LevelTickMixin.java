/*
 * Brackets each server level's tick with START and END events so listeners can act before and
 * after the level's own update.
 */
package net.selreren.api.mixin.platform;

import java.util.function.BooleanSupplier;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Server levels post a LevelTick before and after each of their ticks (client levels: MinecraftMixin).
 */
@Mixin(ServerLevel.class)
public abstract class LevelTickMixin {
    /**
     * The full descriptor selects the tick overload that takes the time-left supplier. The
     * supplier is not passed on to listeners.
     */
    @Inject(method = "tick(Ljava/util/function/BooleanSupplier;)V", at = @At("HEAD"))
    private void oblivious_core$tickStart(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        EventDispatcher.post(new TickingEvents.LevelTick((ServerLevel) (Object) this, TickingEvents.Phase.START));
    }

    @Inject(method = "tick(Ljava/util/function/BooleanSupplier;)V", at = @At("TAIL"))
    private void oblivious_core$tickEnd(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        // Placed at TAIL, so END follows all of the level's tick work for that call.
        EventDispatcher.post(new TickingEvents.LevelTick((ServerLevel) (Object) this, TickingEvents.Phase.END));
    }
}
