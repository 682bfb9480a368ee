/*
 * At the end of every mob's construction, links both of its goal selectors back to the mob and
 * labels them as the goal or the target selector.
 */
package net.selreren.api.mixin.entity;

import net.selreren.api.interfaces.IGoalSelectorAccessor;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives both goal selectors of every mob their owner, so GoalSelectorMixin posts
 * MobAIDecisionEvent for its goals.
 */
@Mixin(Mob.class)
public abstract class MobMixin {
    @Shadow @Final protected GoalSelector goalSelector;
    @Shadow @Final protected GoalSelector targetSelector;

    /**
     * Placed at TAIL so both selector fields are already assigned. The casts need every
     * GoalSelector to implement IGoalSelectorAccessor at runtime, or they throw
     * ClassCastException.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void runic$setSelectorOwners(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        ((IGoalSelectorAccessor) goalSelector).runic$setOwnerMob(mob);
        ((IGoalSelectorAccessor) goalSelector).runic$setSelectorType("goal");
        ((IGoalSelectorAccessor) targetSelector).runic$setOwnerMob(mob);
        ((IGoalSelectorAccessor) targetSelector).runic$setSelectorType("target");
    }
}
