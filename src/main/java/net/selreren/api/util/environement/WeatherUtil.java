/*
 * Server-side setters wrap ServerLevel.setWeatherParameters for clear, rain and thunder.
 * Client-side helpers turn the cloud option off and later put it back, keeping the prior setting
 * in a static field between the two calls.
 */
package net.selreren.api.util.environement;

import net.minecraft.client.CloudStatus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.server.level.ServerLevel;

public final class WeatherUtil {

    /**
     * The last non-OFF cloud setting seen by disableClouds; it is never reset, so restoreClouds
     * keeps returning to it.
     */
    private static CloudStatus previous;

    public static void setClear(ServerLevel level, int durationTicks){
        // The arguments are clear time, weather time, raining and thundering; here only the clear
        // time is set.
        level.setWeatherParameters(durationTicks, 0, false, false);
    }

    public static void setRain(ServerLevel level, int durationTicks){
        level.setWeatherParameters(0, durationTicks, true, false);
    }

    public static void setThunder(ServerLevel level, int durationTicks){
        // Thunder also passes raining as true.
        level.setWeatherParameters(0, durationTicks, true, true);
    }

    public static void disableClouds() {
        Minecraft mc = Minecraft.getInstance();
        OptionInstance<CloudStatus> opt = mc.options.cloudStatus();
        CloudStatus current = opt.get();
        // When clouds are already off, previous is left unchanged, so a second call does not
        // overwrite the saved value with OFF.
        if (current != CloudStatus.OFF) {
            previous = current;
            opt.set(CloudStatus.OFF);
        }
    }

    /** Restaure l’état précédent (ou FANCY par défaut si inconnu). */
    public static void restoreClouds() {
        Minecraft mc = Minecraft.getInstance();
        OptionInstance<CloudStatus> opt = mc.options.cloudStatus();
        opt.set(previous != null ? previous : CloudStatus.FANCY);
    }
}
