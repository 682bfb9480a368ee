package net.selreren.api.multiplatform.variables;

/**
 * Lifetime of a variables class: one instance per server (MAP), per dimension (WORLD), per player
 * until logout (PLAYER_SESSION) or per player across death and logout (PLAYER_LIFETIME).
 */
public enum VarScope {
    MAP,
    WORLD,
    PLAYER_SESSION,
    PLAYER_LIFETIME
}
