package net.selreren.api.multiplatform;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.util.shared.MetaFileParser;

/**
 * Calls the static {@link Subscribes} methods of the registered {@link EventSubscriber} classes,
 * in registration order, for every posted event that their parameter type accepts.
 */
public final class EventDispatcher {

    private static final List<Method> SUBSCRIBERS = new CopyOnWriteArrayList<>();

    /**
     * Registers every class listed on a SUBSCRIBER line of the meta files.
     */
    public static void registerSubscribers() {
        for (String className : MetaFileParser.parse("META-INF/oblivious-meta.obvm").getOrDefault("SUBSCRIBER", List.of())) {
            try {
                register(Class.forName(className));
            } catch (ClassNotFoundException e) {
                System.err.println("Failed to register event subscriber: " + className);
                e.printStackTrace();
            }
        }
    }

    /**
     * Registers the static one-parameter {@link Subscribes} methods of a class annotated
     * {@link EventSubscriber}; other classes are ignored.
     */
    public static void register(Class<?> clazz) {
        if (!clazz.isAnnotationPresent(EventSubscriber.class)) return;
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribes.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1
                    && ObliviousEvent.class.isAssignableFrom(method.getParameterTypes()[0])
                    && !SUBSCRIBERS.contains(method)) {
                method.setAccessible(true);
                SUBSCRIBERS.add(method);
            }
        }
    }

    public static void post(ObliviousEvent event) {
        for (Method method : SUBSCRIBERS) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) throw runtime;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
