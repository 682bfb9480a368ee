// Stand-in for Minecraft 1.21.1's ServerBossEvent.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.BossEvent;

/** The setters are overridden so mixins can target them; those of displayed values send updates to the players. */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    /**
     * Each setter always sends, where Minecraft sends only when the value changes.
     */
    @Override public void setName(Component name) { super.setName(name); broadcast(ClientboundBossEventPacket::createUpdatePacket); }
    @Override public void setProgress(float progress) { super.setProgress(progress); broadcast(ClientboundBossEventPacket::createUpdatePacket); }
    @Override public void setColor(BossBarColor color) { super.setColor(color); broadcast(ClientboundBossEventPacket::createUpdatePacket); }
    @Override public void setOverlay(BossBarOverlay overlay) { super.setOverlay(overlay); broadcast(ClientboundBossEventPacket::createUpdatePacket); }
    /**
     * Sends nothing, unlike Minecraft, which sends a properties update on a change.
     */
    @Override public BossEvent setDarkenScreen(boolean v) { return super.setDarkenScreen(v); }
    @Override public BossEvent setPlayBossMusic(boolean v) { return super.setPlayBossMusic(v); }
    @Override public BossEvent setCreateWorldFog(boolean v) { return super.setCreateWorldFog(v); }

    private void broadcast(Function<BossEvent, ClientboundBossEventPacket> packetGetter) {
        if (visible) {
            ClientboundBossEventPacket packet = packetGetter.apply(this);
            for (ServerPlayer player : players) player.connection.send(packet);
        }
    }

    /**
     * No add or remove packet goes out, unlike Minecraft, which sends one while the bar is
     * visible.
     */
    public void addPlayer(ServerPlayer player) { players.add(player); }
    public void removePlayer(ServerPlayer player) { players.remove(player); }
    public void removeAllPlayers() { players.clear(); }
    public Collection<ServerPlayer> getPlayers() { return Collections.unmodifiableCollection(players); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
}
