package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import standin.host.ExampleHost;
import standin.loader.MixinAgent;

/**
 * Tests in the example host's world, started once as the host starts it; each class fails when the
 * agent reported a mixin error.
 */
abstract class InGameTest {
    static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = ExampleHost.start();
    }

    @AfterAll
    static void noMixinErrors() {
        assertTrue(MixinAgent.ERRORS.isEmpty(), () -> "mixin errors: " + MixinAgent.ERRORS);
    }

    static ServerPlayer player() {
        return ExampleHost.player();
    }

    /** Runs a command as the player and returns what was printed meanwhile (feedback included), instead of printing it. */
    static String run(String command) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            ExampleHost.run(command);
        } finally {
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }
}
