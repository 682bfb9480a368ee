// Stand-in for Minecraft 1.21.1's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.profiling.ProfilerFiller;

/** No goal flags: every goal that can be used runs. */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Supplier<ProfilerFiller> profiler;

    public GoalSelector(Supplier<ProfilerFiller> profiler) { this.profiler = profiler; }

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.removeIf(wrapped -> {
            if (!filter.test(wrapped.getGoal())) return false;
            wrapped.stop();
            return true;
        });
    }

    public void removeGoal(Goal goal) { removeAllGoals(g -> g == goal); }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    /** Starts the goals that can be used, then ticks running ones or stops those that cannot go on. */
    public void tick() {
        ProfilerFiller profilerFiller = this.profiler.get();
        profilerFiller.push("goalSelector");
        Iterator<WrappedGoal> iterator = this.availableGoals.iterator();
        // Starts goals before the stop pass, the reverse of vanilla, so a goal started here is
        // checked with canContinueToUse in the same call and may stop at once.
        while (iterator.hasNext()) {
            WrappedGoal wrappedGoal = iterator.next();
            if (!wrappedGoal.isRunning() && wrappedGoal.canUse()) {
                wrappedGoal.start();
            }
        }
        for (WrappedGoal running : availableGoals) {
            if (!running.isRunning()) continue;
            if (running.canContinueToUse()) running.tick();
            else running.stop();
        }
        profilerFiller.pop();
    }
}
