/*
 * Attaches an owner mob and a selector type string to each goal selector and lets listeners veto
 * goals as they start. The owner and type are plain fields filled through the duck interface.
 * While ticking, each canUse check is routed through a hook that posts a decision event for goals
 * that pass it, provided an owner has been set.
 */
package net.selreren.api.mixin.entity;

import net.selreren.api.interfaces.IGoalSelectorAccessor;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.entity.MobAIDecisionEvent;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(GoalSelector.class)
public class GoalSelectorMixin implements IGoalSelectorAccessor {

    /**
     * Null until runic$setOwnerMob is called. While it is null, the tick hook lets goals start
     * without posting any event.
     */
    @Unique
    private Mob runic$ownerMob;
    @Unique
    private String runic$selectorType;

    @Override
    public void runic$setOwnerMob(final Mob mob) {
        runic$ownerMob = mob;
    }

    @Override
    public Mob runic$getOwnerMob() {
        return runic$ownerMob;
    }

    @Override
    public void runic$setSelectorType(final String type) {
        runic$selectorType = type;
    }

    @Override
    public String runic$getSelectorType() {
        return runic$selectorType;
    }

    /**
     * Fires inside tick for each goal about to start, once its canUse check has passed.
     */
    @Redirect(method = "tick()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/WrappedGoal;canUse()Z"))
    private boolean runic$onGoalStart(final WrappedGoal wrappedGoal) {
        // The original canUse is still called first, so the event is posted only for goals that
        // would otherwise start, and a listener can only stop a goal, never make one start.
        if (!wrappedGoal.canUse()) return false;
        final Mob mob = runic$getOwnerMob();

        if (mob == null) return true;

        var ev = new MobAIDecisionEvent(
                mob,
                wrappedGoal.getGoal()
        );
        EventDispatcher.post(ev);
        // Cancelling keeps only this goal from starting; the rest of tick goes on.
        return !ev.isCancelled();
    }
}
