// Stand-in for Minecraft 1.21.1's WrappedGoal.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    @Override public boolean canUse() { return goal.canUse(); }
    @Override public boolean canContinueToUse() { return goal.canContinueToUse(); }
    @Override public void tick() { goal.tick(); }

    @Override
    public void start() {
        if (isRunning) return;
        isRunning = true;
        goal.start();
    }

    @Override
    public void stop() {
        if (!isRunning) return;
        isRunning = false;
        goal.stop();
    }

    public boolean isRunning() { return isRunning; }
    public int getPriority() { return priority; }
    public Goal getGoal() { return goal; }
}
