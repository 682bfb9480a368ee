/*
 * Carries no data, so listeners can react only to its type.
 */
package net.selreren.api.multiplatform.event.client;

import net.selreren.api.multiplatform.event.ObliviousEvent;

public class ClientSetupEvent extends ObliviousEvent {
}
