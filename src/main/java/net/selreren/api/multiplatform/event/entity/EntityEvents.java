/*
 * Groups entity events under one ObliviousEvent subclass, so a subscriber whose parameter is
 * EntityEvents receives every nested kind.
 */
package net.selreren.api.multiplatform.event.entity;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.LivingEntity;

public class EntityEvents extends ObliviousEvent {
    /**
     * Fired when a living entity's sprint state is set, players included.
     */
    public static class EntitySprintEvent extends EntityEvents {
        /**
         * Public final fields instead of getters, set once by the constructor.
         */
        public final LivingEntity entity;
        public final boolean sprinting;

        public EntitySprintEvent(LivingEntity entity, boolean sprinting) {
            this.entity = entity;
            this.sprinting = sprinting;
        }
    }
}
