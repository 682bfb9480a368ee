/*
 * Carries the client level for a player connection change; the two nested subclasses tell login
 * from logout and add nothing beyond the level they pass up.
 */
package net.selreren.api.multiplatform.event.level;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.client.multiplayer.ClientLevel;

public class ClientPlayerConnexionEvent extends ObliviousEvent {
    /**
     * Held as given, with no null check.
     */
    private final ClientLevel level;

    public ClientPlayerConnexionEvent(ClientLevel level) {
        this.level = level;
    }

    public ClientLevel getLevel() {
        return level;
    }

    /**
     * Player is logged in.
     */
    public static class LoggedIn extends ClientPlayerConnexionEvent {
        public LoggedIn(ClientLevel level) {
            super(level);
        }
    }

    /**
     * Player is logged out.
     */
    public static class LoggedOut extends ClientPlayerConnexionEvent {
        public LoggedOut(ClientLevel level) {
            super(level);
        }
    }
}
