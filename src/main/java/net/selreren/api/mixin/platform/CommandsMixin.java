/*
 * Exposes the command dispatcher to the mod's event system once a Commands instance has been
 * built.
 */
package net.selreren.api.mixin.platform;

import com.mojang.brigadier.CommandDispatcher;

import net.selreren.api.multiplatform.EventDispatcher;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Commands.class)
public abstract class CommandsMixin {
    /**
     * Shadowed so that the event hands subscribers the same dispatcher object this Commands
     * instance uses.
     */
    @Shadow @Final private CommandDispatcher<CommandSourceStack> dispatcher;

    /**
     * Posted once the vanilla commands are registered, so mods add theirs to the same dispatcher.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void oblivious_core$registerCommands(CallbackInfo ci) {
        // Posted once for every Commands instance constructed, so subscribers register again each
        // time a new one is built.
        EventDispatcher.post(new CommandsEvents.RegisterCommandsEvent(dispatcher));
    }
}
