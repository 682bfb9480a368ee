package net.selreren.api.mixin.platform;

import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.DimensionTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sends a player its variables, those of the new dimension included, when it changes dimension.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {
    @Inject(method = "changeDimension", at = @At("RETURN"))
    private void oblivious_core$syncOnDimensionChange(DimensionTransition transition, CallbackInfoReturnable<ServerPlayer> cir) {
        ObliviousVariables.sync((ServerPlayer) (Object) this);
    }
}
