// Stand-in for the mod loader's mixin agent: applies a mixin config to classes as the JVM loads them.
package standin.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Boots Mixin on the client side with one fixed config and forces the DEFAULT phase, then passes
 * each named class that has no SKIP prefix to the transformer, recording failures in ERRORS
 * instead of throwing.
 */
public final class MixinAgent {
    /** Failures of the transformer and errors logged by Mixin; tests fail when this is not empty. */
    public static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/objectweb/",
            "org/spongepowered/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "standin/loader/"};

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration("oblivious_core.mixins.json");
        AgentMixinService service = (AgentMixinService) MixinService.getService();
        service.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain pd, byte[] bytes) {
                if (name == null) return null;
                for (String p : SKIP) if (name.startsWith(p)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    System.err.println("[mixin agent] transforming " + name + " failed:");
                    t.printStackTrace();
                    ERRORS.add(t);
                    return null;
                }
            }
        });
    }
}
