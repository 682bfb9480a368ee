package net.selreren.api.network;

/**
 * Sens autorisé d'un paquet.
 */
public enum MessageDirection {
    /** Serveur vers client. */
    CLIENTBOUND,
    /** Client vers serveur. */
    SERVERBOUND,
    BOTH
}
