package net.selreren.api.mixin.entity;

import java.util.Iterator;

import net.selreren.api.interfaces.IGoalSelectorAccessor;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.entity.MobAIDecisionEvent;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.WrappedGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(GoalSelector.class)
public class GoalSelectorMixin implements IGoalSelectorAccessor {

    /**
     * Both fields start null; the setters must be called after construction for any event to fire.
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
     * Fires just before each goal's start call inside tick. It relies on captured locals; with
     * FAILSOFT, a local mismatch skips the injection instead of crashing.
     */
    @Inject(method = "tick()V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/ai/goal/WrappedGoal;start()V"),
            cancellable = true,
            locals = LocalCapture.CAPTURE_FAILSOFT)
    private void runic$onGoalStart(final CallbackInfo ci,
                                   final ProfilerFiller profilerFiller,
                                   final Iterator<WrappedGoal> iterator,
                                   final WrappedGoal wrappedGoal) {
        final Mob mob = runic$getOwnerMob();

        // Selectors without an owner post no event and never cancel.
        if (mob == null) return;

        var ev = new MobAIDecisionEvent(
                mob,
                wrappedGoal.getGoal()
        );
        EventDispatcher.post(ev);
        if (ev.isCancelled()) {
            // Cancelling returns from tick itself, so goals after this one are not processed this
            // tick.
            ci.cancel();
        }
    }
}
