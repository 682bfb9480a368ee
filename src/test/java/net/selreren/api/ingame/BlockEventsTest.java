/*
 * Runs against a live server and checks that the block mixins post their events with the right
 * fields and obey cancellations. A static subscriber records the last event of each class. While
 * refuse names an event class, it cancels or refuses that kind. The single test drives breaking,
 * placing, hoeing, crop growth, trampling, neighbour physics, fluid mixing, source creation and
 * portal lighting, then reads back the recorded events and the resulting blocks.
 */
package net.selreren.api.ingame;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Fluids;
import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.annotation.event.*;
import net.selreren.api.multiplatform.event.block.*;
import net.selreren.api.multiplatform.event.block.BlockEvents.*;

class BlockEventsTest extends InGameTest {

    @EventSubscriber
    public static class Events {
        /**
         * Keyed by exact runtime class, so only the latest event of each kind is kept.
         */
        static final Map<Class<?>, Object> last = new HashMap<>();
        /**
         * When set, names the event class to cancel or refuse; null lets every event through.
         */
        static Class<?> refuse;

        @Subscribes
        public static void block(BlockEvents e) {
            last.put(e.getClass(), e);
            // After the meta file's EventDispatcherTest listener, which cancels every trample; only while refusing.
            if (e instanceof FarmlandTrample t && refuse != null) t.setCancelled(refuse == t.getClass());
            // A refused source creation sets the result to false; this is checked through
            // getNewLiquid further down.
            if (e instanceof CreateFluidSource s && refuse == s.getClass()) s.setResult(false);
        }

        @Subscribes
        public static void physics(BlockPhysicsEvent e) {
            // Events for an air state are not recorded, so the kept physics event is always for a
            // real block.
            if (!e.getState().isAir()) last.put(e.getClass(), e);
            if (refuse == e.getClass()) e.setCanceled();
        }
    }

    /**
     * Returns null when no event of that class has been recorded.
     */
    static <T> T last(Class<T> type) { return type.cast(Events.last.get(type)); }

    static void set(BlockPos pos, Block block) { server.overworld().setBlock(pos, block.defaultBlockState(), 3); }

    static Block at(BlockPos pos) { return server.overworld().getBlockState(pos).getBlock(); }

    @Test
    void blocksPostTheirEventsAndObeyThem() {
        // Registered directly; register skips methods it already holds, so repeated runs add no
        // duplicates.
        EventDispatcher.register(Events.class);
        var level = server.overworld();
        var p = new BlockPos(100, 64, 0);
        var crop = p.above();
        set(p, STONE);
        player().gameMode.destroyBlock(p);
        var broken = last(PlayerBreakBlock.class);
        // Breaking stone gives 0 experience and leaves air.
        assertEquals(List.of(player(), level, p, STONE, 0, AIR), List.of(broken.player, broken.getLevel(), broken.getPos(), broken.state.getBlock(), broken.exp, at(p)));
        set(p, COAL_ORE);
        player().gameMode.destroyBlock(p);
        // The experience figure is read from the event, here 2 for coal ore.
        assertEquals(2, last(PlayerBreakBlock.class).exp);

        new BlockItem(DIRT).place(player(), level, p);
        var placed = last(EntityBlockPlace.class);
        // Placing also notifies neighbours, and the last notify event carries the dirt.
        assertEquals(List.of(player(), p, DIRT, DIRT), List.of(placed.entity, placed.getPos(), placed.state.getBlock(), last(BlockNeighborNotify.class).state.getBlock()));
        new HoeItem().useOn(player(), level, p);
        // The tool-modification event already carries the new farmland state.
        assertEquals(List.of(p, FARMLAND), List.of(last(BlockToolModification.class).getPos(), last(BlockToolModification.class).state.getBlock()));

        set(crop, WHEAT);
        ((CropBlock) WHEAT).randomTick(level.getBlockState(crop), level, crop, level.random);
        // Pre carries age 0, post carries age 1, and the block after the tick matches post.
        assertEquals(List.of(crop, 0, 1, 1), List.of(last(CropGrowPre.class).getPos(), last(CropGrowPre.class).state.age,
                last(CropGrowPost.class).state.age, level.getBlockState(crop).age));

        Events.refuse = FarmlandTrample.class;
        FarmBlock.turnToDirt(player(), null, level, p);
        // The trample was cancelled, so the event holds the player and position and the farmland
        // stays.
        assertEquals(List.of(player(), p, FARMLAND), List.of(last(FarmlandTrample.class).trampler, last(FarmlandTrample.class).getPos(), at(p)));
        Events.refuse = BlockPhysicsEvent.class;
        // With trampling allowed, the farmland turns to dirt and the wheat above receives a
        // physics event from below, which is refused.
        FarmBlock.turnToDirt(player(), null, level, p);
        var physics = last(BlockPhysicsEvent.class);
        // The event is the wheat's: its neighbour is the new dirt below in direction DOWN, and
        // because of the refusal the wheat is still there.
        assertEquals(List.of(crop, WHEAT, Direction.DOWN, p, DIRT, WHEAT), List.of(physics.getPos(), physics.getState().getBlock(),
                physics.getDirection(), physics.getNeighborPos(), physics.getNeighborState().getBlock(), at(crop)));
        Events.refuse = null;
        set(p, STONE);
        // With refusal off, replacing the block below lets the wheat's physics run, and the wheat
        // breaks to air.
        assertSame(AIR, at(crop));

        var lava = p.south(4);
        set(lava, LAVA);
        set(lava.east(1), WATER);
        // Water beside lava turns the lava to obsidian, and the event already carries the
        // obsidian.
        assertEquals(List.of(lava, OBSIDIAN, OBSIDIAN), List.of(last(FluidPlaceBlock.class).getPos(), last(FluidPlaceBlock.class).state.getBlock(), at(lava)));

        // Two water sources on either side over stone would normally form a new source at pool.
        var pool = p.south(8);
        set(pool.east(1), WATER);
        set(pool.east(-1), WATER);
        set(pool.below(), STONE);
        Events.refuse = CreateFluidSource.class;
        // Refusing CreateFluidSource leaves no new liquid; with the refusal cleared, a source
        // forms and the event is recorded at pool.
        assertTrue(Fluids.WATER.getNewLiquid(level, pool, null).isEmpty());
        Events.refuse = null;
        assertFalse(Fluids.WATER.getNewLiquid(level, pool, null).isEmpty());
        assertEquals(pool, last(CreateFluidSource.class).getPos());

        var portal = p.south(12);
        // Builds a frame 4 wide (x from -1 to 2) and 5 tall (y from -1 to 3) in obsidian, with a 2
        // by 3 air interior where x is 0 to 1 and y is 0 to 2.
        for (int x = -1; x < 3; x++)
            for (int y = -1; y < 4; y++) set(portal.offset(x, y, 0), x < 0 || x > 1 || y < 0 || y > 2 ? OBSIDIAN : AIR);
        set(portal, FIRE);
        // Fire at the bottom-left of the interior fills it with portal blocks up to the top-right
        // cell at offset (1, 2, 0).
        assertEquals(List.of(portal, NETHER_PORTAL), List.of(last(PortalSpawn.class).getPos(), at(portal.offset(1, 2, 0))));
    }
}
