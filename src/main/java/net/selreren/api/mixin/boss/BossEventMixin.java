/*
 * Declares shadows of BossEvent's id, name, progress, color and overlay getters so that mixins
 * extending this class, such as the server boss bar mixin, can call them on the target instance.
 */
package net.selreren.api.mixin.boss;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BossEvent.class)
public abstract class BossEventMixin {
    @Shadow
    public abstract UUID getId();

    @Shadow
    public abstract Component getName();

    @Shadow
    public abstract float getProgress();

    @Shadow
    public abstract BossEvent.BossBarColor getColor();

    @Shadow
    public abstract BossEvent.BossBarOverlay getOverlay();
}
