/*
 * Registers an operator-only /timecycle command whose setcycle, setday and setnight branches pass
 * an integer to the matching DynamicTimeAPI setter for the level of the command source. Its get
 * branch reports the stored day, night and cycle lengths. Because the argument ranges reuse the
 * API's bounds, Brigadier rejects out-of-range numbers before any setter runs. A level tick
 * listener also writes day-state messages to standard output.
 */
package net.selreren.api.v1.time;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.selreren.api.multiplatform.annotation.event.EventSubscriber;
import net.selreren.api.multiplatform.annotation.event.Subscribes;
import net.selreren.api.multiplatform.event.commands.CommandsEvents;
import net.selreren.api.multiplatform.event.ticks.TickingEvents;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

@EventSubscriber
public class TimeCycleCommand {
    @Subscribes
    public static void register(CommandsEvents.RegisterCommandsEvent event) {
        // Permission level 2 is checked once on the root literal, so it applies to every branch
        // below it.
        event.dispatcher.register(
                Commands.literal("timecycle")
                        .requires(source -> source.hasPermission(2)) // requires op
                        .then(Commands.literal("setcycle")
                                .then(Commands.argument("ticks", IntegerArgumentType.integer(DynamicTimeAPI.MIN_CYCLE_LENGTH, DynamicTimeAPI.MAX_CYCLE_LENGTH))
                                        .executes(ctx -> {
                                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                            ServerLevel level = ctx.getSource().getLevel();

                                            // setCycleLength splits the value in half, so any
                                            // earlier uneven day and night ratio is lost.
                                            DynamicTimeAPI.setCycleLength(level, ticks);

                                            // Passing true also sends the confirmation to other
                                            // operators, which is what Minecraft does for
                                            // state-changing commands. The get branch passes
                                            // false, so only the sender sees its report.
                                            ctx.getSource().sendSuccess(
                                                    () -> Component.literal("§aCycle day+night set on " + ticks + " ticks"),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("setday")
                                .then(Commands.argument("ticks", IntegerArgumentType.integer(DynamicTimeAPI.MIN_SEGMENT_LENGTH, DynamicTimeAPI.MAX_SEGMENT_LENGTH))
                                        .executes(ctx -> {
                                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                            ServerLevel level = ctx.getSource().getLevel();

                                            // Night keeps its current length, so the reported
                                            // cycle afterward is the new day plus the old night.
                                            DynamicTimeAPI.setDayLength(level, ticks);

                                            ctx.getSource().sendSuccess(
                                                    () -> Component.literal("§eDay Length set on " + ticks + " ticks"),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("setnight")
                                .then(Commands.argument("ticks", IntegerArgumentType.integer(DynamicTimeAPI.MIN_SEGMENT_LENGTH, DynamicTimeAPI.MAX_SEGMENT_LENGTH))
                                        .executes(ctx -> {
                                            int ticks = IntegerArgumentType.getInteger(ctx, "ticks");
                                            ServerLevel level = ctx.getSource().getLevel();

                                            // Day keeps its length here, and only the night and
                                            // the cycle change.
                                            DynamicTimeAPI.setNightLength(level, ticks);

                                            ctx.getSource().sendSuccess(
                                                    () -> Component.literal("§9Night Length set on " + ticks + " ticks"),
                                                    true
                                            );
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("get")
                                .executes(ctx -> {
                                    ServerLevel level = ctx.getSource().getLevel();

                                    // Each getter runs safeVars, so a repaired value can be synced
                                    // while the report is being built.
                                    int day = DynamicTimeAPI.getDayLength(level);
                                    int night = DynamicTimeAPI.getNightLength(level);
                                    int cycle = DynamicTimeAPI.getCycleLength(level);

                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("§6Day : "+day+" ticks | Night : "+night+" ticks | Cycle Length : "+cycle+" ticks"),
                                            false
                                    );
                                    return 1;
                                })
                        )
        );
    }
    @Subscribes
    public static void onLevelTick(TickingEvents.LevelTick evt) {
        // This runs on every tick of every level while it is day, printing one line each time.
        if (evt.getLevel().isDay()) System.out.println("isDay");
        // This matches only the exact tick where the raw day time equals 13001, so later cycles,
        // which have larger day times, never match again.
        if (evt.getLevel().getDayTime() == 13001) {
            System.out.println("13000 ticks fired");
        }
    }

}
