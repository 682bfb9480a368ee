// Stand-in for the mod loader and the game's launcher: starts the mod and the integrated world, then runs
// the commands read from standard input as the player.
package standin.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.selreren.api.ObliviousCore;

public final class ExampleHost {
    private static MinecraftServer server;

    /** Once: the mod's init, the server, the client's init, then one operator player logs in. */
    public static synchronized MinecraftServer start() {
        if (server == null) {
            ObliviousCore.init();
            server = new MinecraftServer();
            ObliviousCore.initClient();
            ServerPlayer player = new ServerPlayer(server, server.overworld(), UUID.randomUUID(), "Dev");
            player.teleportTo(0.5, 70, 0.5);
            server.getPlayerList().op(player.getUUID());
            server.getPlayerList().placeNewPlayer(player);
        }
        return server;
    }

    public static ServerPlayer player() {
        return start().getPlayerList().getPlayers().get(0);
    }

    public static void run(String command) {
        start().getCommands().performPrefixedCommand(player().createCommandSourceStack(), command);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("World started; type commands as " + player().getName().getString() + " (e.g. /timecycle get).");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            run(line.trim());
        }
    }
}
