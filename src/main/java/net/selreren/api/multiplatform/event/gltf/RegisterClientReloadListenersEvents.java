/*
 * Wraps a callback so listeners of this event can hand reload listeners to whatever registration
 * the creator supplied.
 */
package net.selreren.api.multiplatform.event.gltf;

import java.util.function.Consumer;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public class RegisterClientReloadListenersEvents extends ObliviousEvent {
	private final Consumer<PreparableReloadListener> registrar;

	public RegisterClientReloadListenersEvents(Consumer<PreparableReloadListener> registrar) {
		this.registrar = registrar;
	}

	/**
	 * Passes the listener straight to the supplied consumer; nothing is stored or checked here.
	 */
	public void registerReloadListener( PreparableReloadListener reloadListener) {
		this.registrar.accept(reloadListener);
	}
}
