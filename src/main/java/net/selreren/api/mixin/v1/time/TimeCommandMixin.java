/*
 * For custom-cycle levels, the day time read by TimeCommand wraps at the level's cycle length
 * instead of the vanilla day length.
 */
package net.selreren.api.mixin.v1.time;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.server.commands.TimeCommand;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TimeCommand.class)
public class TimeCommandMixin {
    @Inject(method = "getDayTime(Lnet/minecraft/server/level/ServerLevel;)I", at = @At("HEAD"), cancellable = true)
    private static void modifyGetDayTime(ServerLevel level, CallbackInfoReturnable<Integer> cir) {
        if (!DynamicTimeAPI.isCustomCycle(level)) return;
        
        long dayTime = level.getLevelData().getDayTime();
        // For example, a 16000-tick cycle and a day time of 40000 give 40000 % 16000 = 8000.
        cir.setReturnValue((int) (dayTime % DynamicTimeAPI.getCycleLength(level)));
    }
}
