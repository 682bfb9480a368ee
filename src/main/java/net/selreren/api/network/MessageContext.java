/*
 * Pairs a player with a caller-supplied executor; enqueueWork passes each task straight to that
 * executor, which decides when and on which thread it runs.
 */
package net.selreren.api.network;

import net.minecraft.world.entity.player.Player;

/**
 * Contexte d'un message contenant le joueur et un exécuteur de tâches.
 */
public class MessageContext {
    private final Player player;
    private final RunnableExecutor executor;

    public MessageContext(Player player, RunnableExecutor executor) {
        this.player = player;
        this.executor = executor;
    }

    public Player player() {
        return player;
    }

    public void enqueueWork(Runnable task) {
        executor.run(task);
    }

    @FunctionalInterface
    public interface RunnableExecutor {
        void run(Runnable task);
    }
}
