/*
 * Defines a family of block event payloads on ObliviousEvent. Each carries the level and position
 * set by the shared base constructor, plus the data for its own case. Most subclasses only record
 * what happened and expose each value both as a public final field and through a getter.
 * FarmlandTrample and CreateFluidSource also hold state a listener can change, a cancel flag and a
 * boolean result, which the code that fires the event can read back afterwards.
 */
package net.selreren.api.multiplatform.event.block;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalShape;

public class BlockEvents extends ObliviousEvent {

    /**
     * Both are final, so every subclass reports the level and position fixed at construction.
     */
    protected final LevelAccessor level;
    protected final BlockPos pos;

    public BlockEvents(LevelAccessor level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }

    // Player breaks a block
    public static class PlayerBreakBlock extends BlockEvents {
        public final Player player;
        public final BlockState state;
        /**
         * The experience amount is final, so listeners can read it but cannot change it through
         * this event.
         */
        public final int exp;

        /**
         * This constructor takes the player before the level and position, unlike the base
         * constructor's order.
         */
        public PlayerBreakBlock(Player player, LevelAccessor level, BlockPos pos, BlockState state, int exp) {
            super(level, pos);
            this.player = player;
            this.state = state;
            this.exp = exp;
        }

        public Player getPlayer() {
            return player;
        }

        public BlockState getState() {
            return state;
        }

        public int getExp() {
            return exp;
        }
    }

    // Entity places a block
    public static class EntityBlockPlace extends BlockEvents {
        /**
         * Typed as Entity rather than Player, so placements by non-player entities fit the same
         * event.
         */
        public final Entity entity;
        public final BlockState state;

        public EntityBlockPlace(Entity entity, LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.entity = entity;
            this.state = state;
        }

        public Entity getEntity() {
            return entity;
        }

        public BlockState getState() {
            return state;
        }
    }

    // Block updates its neighbors
    public static class BlockNeighborNotify extends BlockEvents {
        public final BlockState state;

        /**
         * Only the source block's position and state are stored; no direction or list of neighbors
         * is carried.
         */
        public BlockNeighborNotify(LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.state = state;
        }

        public BlockState getState() {
            return state;
        }
    }

    // Entity tramples a farmland block
    public static class FarmlandTrample extends BlockEvents {
        public final Entity trampler;
        /**
         * Starts false and changes only through setCancelled; nothing in this class acts on it, so
         * the firing code has to read isCancelled for it to matter.
         */
        private boolean cancelled;

        public FarmlandTrample(Entity trampler, LevelAccessor level, BlockPos pos) {
            super(level, pos);
            this.trampler = trampler;
        }

        public Entity getTrampler() {
            return trampler;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * Takes a flag rather than only setting true, so a later listener can also undo an earlier
         * cancel.
         */
        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    // just before a crop grows a stage
    public static class CropGrowPre extends BlockEvents {
        public final BlockState state;

        /**
         * CropGrowPre and CropGrowPost have the same shape, so only the class tells a listener
         * which side of the growth step it sees.
         */
        public CropGrowPre(LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.state = state;
        }

        public BlockState getState() {
            return state;
        }
    }

    // just after a crop grows a stage
    public static class CropGrowPost extends BlockEvents {
        public final BlockState state;

        /**
         * Holds whatever state the caller passes; the class alone marks this as the after-growth
         * event.
         */
        public CropGrowPost(LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.state = state;
        }

        public BlockState getState() {
            return state;
        }
    }

    // liquid places another liquid/block
    public static class FluidPlaceBlock extends BlockEvents {
        public final BlockState state; // new state

        /**
         * Only the new state is carried; the state it replaces is not part of the event.
         */
        public FluidPlaceBlock(LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.state = state;
        }

        public BlockState getState() {
            return state;
        }
    }

    // Portal ignition/creation
    public static class PortalSpawn extends BlockEvents {
        public final PortalShape portalSize;

        public PortalSpawn(LevelAccessor level, BlockPos pos, PortalShape portalSize) {
            super(level, pos);
            this.portalSize = portalSize;
        }

        public PortalShape getPortalSize() {
            return portalSize;
        }
    }

    // Fluid creates source blocks
    public static class CreateFluidSource extends BlockEvents {
        private boolean result; // whether a new source should be created

        /**
         * The caller seeds its own decision here; getResult returns the last value given to
         * setResult, or this seed if none was set.
         */
        public CreateFluidSource(LevelAccessor level, BlockPos pos, boolean result) {
            super(level, pos);
            this.result = result;
        }

        public boolean getResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    // used axes, shovels, and more to modify a block
    public static class BlockToolModification extends BlockEvents {
        public final BlockState state; // resulting state

        /**
         * Only the resulting state is stored; the tool and the acting entity are not part of this
         * event.
         */
        public BlockToolModification(LevelAccessor level, BlockPos pos, BlockState state) {
            super(level, pos);
            this.state = state;
        }

        public BlockState getState() {
            return state;
        }
    }
}
