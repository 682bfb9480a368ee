// Stand-in for the mod loader's mixin service: serves classes and bytecode from the system class path.
package standin.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Serves classes and bytecode only through its own class loader and reports an empty class path,
 * no platform agents and no mixin containers; the transformer provider, class tracker and audit
 * trail are all null, and its logger prints to standard error rather than to a logging framework.
 */
public class AgentMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    private final ClassLoader loader = AgentMixinService.class.getClassLoader();
    IConsumer<Phase> phases;
    IMixinTransformerFactory factory;

    @Override public String getName() { return "StandinAgent"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    @Override public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }

    @Override public void wire(Phase phase, IConsumer<Phase> phases) {
        super.wire(phase, phases);
        this.phases = phases;
    }

    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) factory = f;
        super.offer(internal);
    }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean tf) throws ClassNotFoundException, IOException { return getClassNode(name, tf, 0); }
    @Override public ClassNode getClassNode(String name, boolean tf, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    @Override protected ILogger createLogger(String name) {
        return new LoggerAdapterDefault(name) {
            @Override public void log(Level level, String msg, Object... args) {
                FormattedMessage m = new FormattedMessage(msg, args);
                log(level, m.getMessage(), m.getThrowable());
            }
            @Override public void log(Level level, String msg, Throwable t) {
                // Messages less severe than WARN are dropped; ERROR and FATAL are also added to
                // MixinAgent.ERRORS, wrapped in an IllegalStateException when no throwable comes
                // with the message.
                if (level.compareTo(Level.WARN) > 0) return;
                System.err.println("[mixin " + level + "] " + msg);
                if (t != null) t.printStackTrace();
                if (level.compareTo(Level.ERROR) <= 0) MixinAgent.ERRORS.add(t != null ? t : new IllegalStateException(msg));
            }
            @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }
        };
    }
}
