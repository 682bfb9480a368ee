package architectury_inject_oblivious_core_obliviouscommon_5b8a478ce9164b5aac0ecb62efc25bf9_42f7142dabd3915e174d1d50a2e77d0889cfa88ace3476c6e9e321528826e12eobliviouscommon035devjar;

public final class PlatformMethods {
    // getCurrentTarget returns the name of the platform that Minecraft is currently
    // running under.
    public static String getCurrentTarget() {
        // Always returns this constant, so callers of this copy never see any platform other than
        // neoforge.
        return "neoforge";
    }
}
