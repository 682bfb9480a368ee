/*
 * Defines tick events for server, level, player and client, each tagged with a Phase marking the
 * start or end of that tick. The base class holds only the phase; each subclass adds a single
 * final reference to the thing ticking, exposed through a getter. Listeners tell the four kinds
 * apart by subclass and the two moments by phase.
 */
package net.selreren.api.multiplatform.event.ticks;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TickingEvents extends ObliviousEvent {
    /**
     * Public and final, so it is readable either directly or through getPhase.
     */
    public final Phase phase;

    /**
     * Listeners that should act once per tick need to check this, since both values share one
     * event class.
     */
    public enum Phase {
        START,
        END
    }

    public TickingEvents(Phase phase) {
        this.phase = phase;
    }

    public Phase getPhase() {
        return phase;
    }

    public static class ServerTick extends TickingEvents {
        private final MinecraftServer server;

        public ServerTick(MinecraftServer server, Phase phase) {
            super(phase);
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }

    public static class LevelTick extends TickingEvents {
        private final Level level;

        public LevelTick(Level level, Phase phase) {
            super(phase);
            this.level = level;
        }

        public Level getLevel() {
            return level;
        }
    }

    public static class PlayerTick extends TickingEvents {
        private final Player player;

        public PlayerTick(Player player, Phase phase) {
            super(phase);
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }

    public static class ClientTick extends TickingEvents {
        private final Minecraft client;

        public ClientTick(Minecraft client, Phase phase) {
            super(phase);
            this.client = client;
        }

        public Minecraft getClient() {
            return client;
        }
    }
}
