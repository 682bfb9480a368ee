/*
 * Injects at the head and tail of the tickServer and tick methods of both target classes, so every
 * server tick and every player tick posts a START event before its body and an END event after it.
 * Both injections share one helper that chooses the event type from the runtime class of the
 * target.
 */
package net.selreren.api.mixin.platform;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The server posts a ServerTick, and each player a PlayerTick, before and after each of its ticks. */
@Mixin({MinecraftServer.class, Player.class})
public abstract class TickMixin {
    // HEAD runs before any of the tick's own code, so START subscribers see the state as the
    // previous tick left it.
    @Inject(method = {"tickServer", "tick"}, at = @At("HEAD"))
    private void oblivious_core$tickStart(CallbackInfo ci) {
        oblivious_core$post(TickingEvents.Phase.START);
    }

    // TAIL sits before the method's final return, so a tick that returns early or throws posts no
    // END event.
    @Inject(method = {"tickServer", "tick"}, at = @At("TAIL"))
    private void oblivious_core$tickEnd(CallbackInfo ci) {
        oblivious_core$post(TickingEvents.Phase.END);
    }

    private void oblivious_core$post(TickingEvents.Phase phase) {
        // The cast through Object lets the instanceof test compile inside the mixin class; any
        // target that is not a Player is cast to MinecraftServer.
        EventDispatcher.post((Object) this instanceof Player player ? new TickingEvents.PlayerTick(player, phase)
                : new TickingEvents.ServerTick((MinecraftServer) (Object) this, phase));
    }
}
