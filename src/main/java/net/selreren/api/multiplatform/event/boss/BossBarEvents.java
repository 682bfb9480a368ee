/*
 * Immutable event payloads about boss bars, each tied to one bar by the UUID held in the base
 * class so listeners can match events for the same bar through getId. Every subclass passes that
 * UUID to the base constructor and adds only final fields set once in its constructor. Some
 * subclasses carry a whole snapshot of a bar's name, color, overlay and progress, others a single
 * changed setting or a player joining or leaving its viewers. None of them holds behavior beyond
 * storing and returning these values.
 */
package net.selreren.api.multiplatform.event.boss;

import java.util.UUID;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent.BossBarColor;
import net.minecraft.world.BossEvent.BossBarOverlay;

public class BossBarEvents extends ObliviousEvent {
    /**
     * Shared key for every subclass; stored exactly as passed, with no null check.
     */
    protected final UUID id;

    public BossBarEvents(UUID id) {
        this.id = id;
    }


    public UUID getId() {
        return id;
    }

    /**
     * Full initial state of a bar, unlike the change events below, which each carry one setting.
     */
    public static class BossBarCreated extends BossBarEvents {
        private final Component name;
        private final BossBarColor color;
        private final BossBarOverlay overlay;
        /**
         * Stored without clamping or range checks, so any float, including negatives or values
         * above one, reaches listeners unchanged.
         */
        private final float progress;
        private final boolean visible;

        /**
         * Argument order is name, color, overlay, progress, visible, which differs from
         * BossBarClientUpdate's name, progress, color, overlay.
         */
        public BossBarCreated(UUID id, Component name, BossBarColor color,
                              BossBarOverlay overlay, float progress, boolean visible) {
            super(id);
            this.name = name;
            this.color = color;
            this.overlay = overlay;
            this.progress = progress;
            this.visible = visible;
        }

        public Component getName() { return name; }
        public BossBarColor getColor() { return color; }
        public BossBarOverlay getOverlay() { return overlay; }
        public float getProgress() { return progress; }
        public boolean isVisible() { return visible; }
    }

    /**
     * Carries only the id; the bar's last state is not included, so a listener that needs it must
     * have kept it from earlier events.
     */
    public static class BossBarRemoved extends BossBarEvents {
        public BossBarRemoved(UUID id) {
            super(id);
        }
    }

    /**
     * Holds only the new progress value, not the previous one, so the size of a change cannot be
     * derived from this event alone.
     */
    public static class BossBarProgressChanged extends BossBarEvents {
        private final float progress;

        public BossBarProgressChanged(UUID id, float progress) {
            super(id);
            this.progress = progress;
        }

        public float getProgress() { return progress; }
    }

    public static class BossBarNameChanged extends BossBarEvents {
        private final Component newName;

        public BossBarNameChanged(UUID id, Component newName) {
            super(id);
            this.newName = newName;
        }

        public Component getNewName() { return newName; }
    }

    public static class BossBarColorChanged extends BossBarEvents {
        private final BossBarColor newColor;

        public BossBarColorChanged(UUID id, BossBarColor newColor) {
            super(id);
            this.newColor = newColor;
        }

        public BossBarColor getNewColor() { return newColor; }
    }

    public static class BossBarOverlayChanged extends BossBarEvents {
        private final BossBarOverlay newOverlay;

        public BossBarOverlayChanged(UUID id, BossBarOverlay newOverlay) {
            super(id);
            this.newOverlay = newOverlay;
        }

        public BossBarOverlay getNewOverlay() { return newOverlay; }
    }

    public static class BossBarVisibilityChanged extends BossBarEvents {
        private final boolean visible;

        public BossBarVisibilityChanged(UUID id, boolean visible) {
            super(id);
            this.visible = visible;
        }

        public boolean isVisible() { return visible; }
    }

    /**
     * Holds the ServerPlayer reference passed in; the player object itself is not copied.
     */
    public static class BossBarPlayerAdded extends BossBarEvents {
        private final ServerPlayer player;

        public BossBarPlayerAdded(UUID id, ServerPlayer player) {
            super(id);
            this.player = player;
        }

        public ServerPlayer getPlayer() { return player; }
    }

    public static class BossBarPlayerRemoved extends BossBarEvents {
        private final ServerPlayer player;

        public BossBarPlayerRemoved(UUID id, ServerPlayer player) {
            super(id);
            this.player = player;
        }

        public ServerPlayer getPlayer() { return player; }
    }

    /**
     * Same four values as BossBarCreated but without the visibility flag, and with progress placed
     * second in the constructor.
     */
    public static class BossBarClientUpdate extends BossBarEvents {
        private final Component name;
        private final float progress;
        private final BossBarColor color;
        private final BossBarOverlay overlay;

        public BossBarClientUpdate(UUID id, Component name, float progress,
                                   BossBarColor color, BossBarOverlay overlay) {
            super(id);
            this.name = name;
            this.progress = progress;
            this.color = color;
            this.overlay = overlay;
        }

        public Component getName() { return name; }
        public float getProgress() { return progress; }
        public BossBarColor getColor() { return color; }
        public BossBarOverlay getOverlay() { return overlay; }
    }

    /**
     * This flag and the two after it each change in a separate event type, so a listener must
     * subscribe to all three to follow every flag.
     */
    public static class BossBarDarkenScreenChanged extends BossBarEvents {
        private final boolean darkenScreen;

        public BossBarDarkenScreenChanged(UUID id, boolean darkenScreen) {
            super(id);
            this.darkenScreen = darkenScreen;
        }

        public boolean isDarkenScreen() { return darkenScreen; }
    }

    public static class BossBarPlayBossMusicChanged extends BossBarEvents {
        private final boolean playBossMusic;

        public BossBarPlayBossMusicChanged(UUID id, boolean playBossMusic) {
            super(id);
            this.playBossMusic = playBossMusic;
        }

        public boolean isPlayBossMusic() { return playBossMusic; }
    }

    public static class BossBarCreateWorldFogChanged extends BossBarEvents {
        private final boolean createWorldFog;

        public BossBarCreateWorldFogChanged(UUID id, boolean createWorldFog) {
            super(id);
            this.createWorldFog = createWorldFog;
        }

        public boolean isCreateWorldFog() { return createWorldFog; }
    }
}
