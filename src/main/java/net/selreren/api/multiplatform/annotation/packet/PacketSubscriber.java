package net.selreren.api.multiplatform.annotation.packet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.selreren.api.network.MessageDirection;

/**
 * Owner mod and direction of a packet class registered by ModMessages.autoRegisterAllPackets.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketSubscriber {
    String modid();

    MessageDirection direction();
}
