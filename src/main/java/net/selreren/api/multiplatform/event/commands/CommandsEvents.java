/*
 * Hands the Brigadier dispatcher to listeners through a public final field, the same instance
 * passed to the constructor, so commands they register land in it.
 */
package net.selreren.api.multiplatform.event.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.commands.CommandSourceStack;

public class CommandsEvents extends ObliviousEvent {
    public static class RegisterCommandsEvent extends CommandsEvents {
        public final CommandDispatcher<CommandSourceStack> dispatcher;

        public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
