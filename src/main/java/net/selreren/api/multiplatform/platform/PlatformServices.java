package net.selreren.api.multiplatform.platform;

import java.util.ServiceLoader;

import net.selreren.api.multiplatform.platform.goals.PlatformMobGoalHelper;

/**
 * Finds the platform's implementations through META-INF/services.
 */
public final class PlatformServices {

    /**
     * Each call runs a new ServiceLoader lookup and takes the first listed provider. It throws
     * IllegalStateException when none is listed.
     */
    public static PlatformMobGoalHelper getMobGoalHelper() {
        return ServiceLoader.load(PlatformMobGoalHelper.class, PlatformServices.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No PlatformMobGoalHelper implementation"));
    }
}
