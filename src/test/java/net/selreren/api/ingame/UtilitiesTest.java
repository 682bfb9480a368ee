/*
 * Checks three helper groups against a running server and client. Experience copied before a death
 * stays out of the drop and can be written back. Weather setters switch the overworld's rain and
 * thunder flags, and clouds are turned off and then restored. Fog helpers read the fluid at a
 * camera and compute fog planes, a fog factor and a zoom field of view.
 */
package net.selreren.api.ingame;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.selreren.api.util.environement.WeatherUtil;
import net.selreren.api.util.fog.FogUtils;
import net.selreren.api.util.player.PlayerXpUtils;
import net.minecraft.client.Camera;
import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FogType;

/** Experience, weather and clouds, fog. */
class UtilitiesTest extends InGameTest {

    /**
     * After a copy with true, a death drops no orb. The zeroed fields are then refilled by
     * restorePlayerExperience. A later death, with no fresh copy, drops experience again as one
     * orb.
     */
    @Test
    void copiedExperienceIsNotDroppedAndIsRestored() {
        ServerLevel level = server.overworld();
        ServerPlayer dying = new ServerPlayer(server, level, UUID.randomUUID(), "Dying");
        // Half-block coordinates put the player in the middle of block (200, 70, 200), which is
        // the position orbsAt filters on.
        dying.teleportTo(200.5, 70, 200.5);
        dying.experienceLevel = 5;
        dying.totalExperience = 55;
        dying.experienceProgress = 0.25F;

        PlayerXpUtils.copyPlayerExperience(dying, true);
        dying.die();
        assertEquals(0, orbsAt(level, dying.blockPosition()));
        // Zeroing the fields first shows that the restore writes the saved values back, rather
        // than the old values simply surviving the death.
        dying.experienceLevel = 0;
        dying.totalExperience = 0;
        dying.experienceProgress = 0;
        PlayerXpUtils.restorePlayerExperience(dying);
        assertEquals(5, dying.experienceLevel);
        assertEquals(55, dying.totalExperience);
        assertEquals(0.25F, dying.experienceProgress);

        dying.die();
        assertEquals(1, orbsAt(level, dying.blockPosition()));
    }

    /**
     * Searches the whole world-border box so that an orb is found wherever it spawned, then counts
     * only the orbs standing in the given block.
     */
    private static long orbsAt(ServerLevel level, BlockPos pos) {
        return level.getEntitiesOfClass(ExperienceOrb.class, level.getWorldBorder().getCollisionShape().bounds()).stream()
                .filter(orb -> orb.blockPosition().equals(pos)).count();
    }

    /**
     * Rain alone leaves thunder off, thunder sets its own flag, and clear weather drops both.
     * Clouds go from FAST to OFF and back to FAST.
     */
    @Test
    void weatherIsSetOnTheLevelAndCloudsAreRestored() {
        ServerLevel level = server.overworld();
        WeatherUtil.setRain(level, 600);
        assertTrue(level.isRaining());
        assertFalse(level.isThundering());
        WeatherUtil.setThunder(level, 600);
        assertTrue(level.isThundering());
        WeatherUtil.setClear(level, 1200);
        assertFalse(level.isRaining());
        assertFalse(level.isThundering());

        Minecraft.getInstance().options.cloudStatus().set(CloudStatus.FAST);
        // A second disable must not replace the saved setting with OFF, or the restore below would
        // give OFF instead of FAST.
        WeatherUtil.disableClouds();
        WeatherUtil.disableClouds();
        assertEquals(CloudStatus.OFF, Minecraft.getInstance().options.cloudStatus().get());
        WeatherUtil.restoreClouds();
        assertEquals(CloudStatus.FAST, Minecraft.getInstance().options.cloudStatus().get());
    }

    /**
     * The fog type depends on more than the fluid: lava at the camera gives NONE until the viewer
     * is burning.
     */
    @Test
    void fogFollowsTheFluidAtTheCamera() {
        ServerLevel level = server.overworld();
        Zombie viewer = new Zombie(level);
        Camera camera = new Camera();
        BlockPos pos = new BlockPos(300, 70, 300);

        level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        viewer.moveTo(pos, 0, 0);
        camera.setup(viewer);
        assertEquals(FogType.WATER, FogUtils.getFogType(camera));
        level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
        assertEquals(FogType.NONE, FogUtils.getFogType(camera));
        viewer.setRemainingFireTicks(100);
        assertEquals(FogType.LAVA, FogUtils.getFogType(camera));

        // isInCustomFogBlock reads the client's level, so the water is also placed there, not only
        // in the server's overworld.
        Minecraft.getInstance().level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        assertTrue(FogUtils.isInCustomFogBlock(Minecraft.getInstance().level, camera));
        assertArrayEquals(new float[]{0.0F, 48.0F}, FogUtils.computeDefaultFogPlanes(camera, 12.0F));
        // With factor 0.5, start 10 gives 5 and end 200 gives 102.
        assertArrayEquals(new float[]{5.0F, 102.0F}, FogUtils.computeInterpolatedPlanes(0.5F, 10.0F, 200.0F));
        assertEquals(0.1F, FogUtils.interpolateFogFactor(0.0F, 1.0F, 0.1F), 1e-6F);
        // Zooming scales 70 degrees to 21, a factor of 0.3. Without zoom the value comes back
        // unchanged.
        assertEquals(21.0, FogUtils.computeZoomFov(70.0, true), 1e-9);
        assertEquals(70.0, FogUtils.computeZoomFov(70.0, false));
    }
}
