// Stand-in for Minecraft 1.21.1's GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** Boolean rules only, all true by default. */
public class GameRules {
    public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning");
    public static final Key<BooleanValue> RULE_DOINSOMNIA = new Key<>("doInsomnia");
    public static final Key<BooleanValue> RULE_DO_TRADER_SPAWNING = new Key<>("doTraderSpawning");

    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();

    public BooleanValue getRule(Key<BooleanValue> key) { return rules.computeIfAbsent(key, k -> new BooleanValue()); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public record Key<T>(String id) {}

    public static class BooleanValue {
        private boolean value = true;

        public boolean get() { return value; }
        /**
         * The server argument is ignored here; Minecraft's set also fires the rule's change
         * callback with it.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
