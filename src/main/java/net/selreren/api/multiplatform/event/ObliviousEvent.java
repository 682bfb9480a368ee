package net.selreren.api.multiplatform.event;

/**
 * Base of every event posted through {@link net.selreren.api.multiplatform.EventDispatcher}.
 */
public class ObliviousEvent {
}
