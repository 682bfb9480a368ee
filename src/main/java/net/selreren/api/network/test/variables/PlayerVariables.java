package net.selreren.api.network.test.variables;

/**
 * Variable de test par joueur, conservée après la mort (scope PLAYER_LIFETIME).
 */
public class PlayerVariables {
    public boolean testvar;
}
