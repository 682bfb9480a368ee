package net.selreren.api.network.test.variables;

/**
 * Variable de test partagée par tout le serveur (scope MAP).
 */
public class MapVars {
    public boolean secondtestvar;
}
