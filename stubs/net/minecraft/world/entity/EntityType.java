// Stand-in for Minecraft 1.21.1's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>("ender_dragon", EnderDragon::new);
    public static final EntityType<Phantom> PHANTOM = new EntityType<>("phantom", Phantom::new);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null);
    /**
     * create gives null for this type in this stub, unlike vanilla, whose orb type has a factory.
     */
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>("experience_orb", null);
    public static final EntityType<WanderingTrader> WANDERING_TRADER = new EntityType<>("wandering_trader", WanderingTrader::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", Zombie::new);

    private final String id;
    private final EntityFactory<T> factory;

    private EntityType(String id, EntityFactory<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** Null for types that cannot be created this way (players). */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    @Override
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
