/*
 * Changes how DimensionType works out the sky angle and the moon phase period for levels that
 * DynamicTimeAPI reports as using a custom cycle. Both hooks ignore where the gameTime argument
 * came from. They read the client's current level through Minecraft.getInstance(), so they depend
 * on a client level being loaded. With no level, or with a level not on a custom cycle, the
 * vanilla results stand.
 */
package net.selreren.api.mixin.v1.time;

import net.selreren.api.v1.time.DynamicTimeAPI;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DimensionType.class)
public abstract class DimensionTypeMixin {

    @Inject(method = "timeOfDay(J)F", at = @At("HEAD"), cancellable = true)
    private void overrideTimeOfDay(long gameTime, CallbackInfoReturnable<Float> cir) {
        Minecraft mc = Minecraft.getInstance();
        // Without a loaded client level, isCustomCycle cannot be asked, so the vanilla calculation
        // runs.
        if (mc.level == null) return;
        
        Level level = mc.level;
        if (DynamicTimeAPI.isCustomCycle(level)) {
            // The gameTime parameter is unused here; the value comes entirely from
            // getSkyAnimationTime with a 0.0F second argument.
            cir.setReturnValue(DynamicTimeAPI.getSkyAnimationTime(level, 0.0F));
        }
    }

    /**
     * Under a custom cycle the 24000 in moonPhase becomes the cycle length, so the moon advances
     * once per full cycle. For example, a 6000-tick day with a 10000-tick night gives 16000.
     */
    @ModifyConstant(method = "moonPhase(J)I", constant = @Constant(longValue = 24000L))
    private long modifyMoonPhaseConstant(long original, long gameTime) {
        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        if (level != null && DynamicTimeAPI.isCustomCycle(level)) {
            return DynamicTimeAPI.getCycleLength(level);
        }
        return original;
    }
}
