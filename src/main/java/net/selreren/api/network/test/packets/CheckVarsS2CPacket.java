/*
 * Carries two server-side booleans to the client, where handle reads the client's own copies of
 * the same variables, prints both pairs and reports whether they match. Its static encode, decode
 * and handle methods have the signatures that ModMessages.registerPacket looks up by reflection.
 */
package net.selreren.api.network.test.packets;

import java.util.function.Supplier;

import net.selreren.api.multiplatform.annotation.packet.PacketSubscriber;
import net.selreren.api.network.MessageDirection;
import net.selreren.api.network.test.variables.MapVars;
import net.selreren.api.network.test.variables.PlayerVariables;
import net.selreren.api.network.variables.ObliviousVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;

/**
 * When registered through registerPacket, this annotation's direction and modid replace any
 * direction given in the meta file.
 */
@PacketSubscriber(modid = "oblivious_core", direction = MessageDirection.CLIENTBOUND)
public class CheckVarsS2CPacket {

    private final boolean serverTestVar;
    private final boolean serverSecondTestVar;

    public CheckVarsS2CPacket(boolean serverTestVar, boolean serverSecondTestVar) {
        this.serverTestVar = serverTestVar;
        this.serverSecondTestVar = serverSecondTestVar;
    }

    public static void encode(CheckVarsS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.serverTestVar);
        buf.writeBoolean(msg.serverSecondTestVar);
    }

    public static CheckVarsS2CPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the two reads return values in the order
        // encode wrote them: testvar first, then secondtestvar.
        return new CheckVarsS2CPacket(buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(CheckVarsS2CPacket msg, Supplier<?> context) {
        Minecraft mc = Minecraft.getInstance();
        // Skips the check when the client has no world or player loaded, since both are needed to
        // read the local variables.
        if (mc.level == null || mc.player == null) return;

        boolean clientPV = ObliviousVariables.getPlayerLifetime(mc.player, PlayerVariables.class).testvar;
        boolean clientMV = ObliviousVariables.getMapVars(mc.level, MapVars.class).secondtestvar;

        System.out.println("=== Vérification des variables ===");
        System.out.println("Serveur testvar = " + msg.serverTestVar + " | Client testvar = " + clientPV);
        System.out.println("Serveur secondtestvar = " + msg.serverSecondTestVar + " | Client secondtestvar = " + clientMV);

        if (msg.serverTestVar == clientPV && msg.serverSecondTestVar == clientMV) {
            System.out.println("✅ Les valeurs sont bien synchronisées !");
        } else {
            System.out.println("❌ Désynchronisation détectée !");
        }

    }
}
