/*
 * Boss-related events; BossPhaseChanged exposes the boss entity and its new phase, a free-form
 * string, as public final fields instead of getters.
 */
package net.selreren.api.multiplatform.event.boss;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.minecraft.world.entity.Entity;

public class BossEvents extends ObliviousEvent {
    public static class BossPhaseChanged extends BossEvents {
        public final Entity boss;
        public final String newPhase;

        public BossPhaseChanged(Entity boss, String newPhase) {
            this.boss = boss;
            this.newPhase = newPhase;
        }
    }
}
