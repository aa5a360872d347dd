/*
 * Pauses a "chunky" command whenever a player joins, and issues "chunky continue" after a
 * countdown once a disconnect leaves server.method_3788() at 1 or less. The join, disconnect and
 * tick handlers share two fields: the enabled flag and a countdown where -1 means idle. An
 * operator command toggles or reports the flag.
 */
package com.quaverio.autochunky;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

public class AutoChunkyMod implements ModInitializer {
    /**
     * Checked by the join, disconnect and tick handlers; disabling it leaves a running countdown
     * alone, but the tick handler rechecks it before resuming.
     */
    private boolean isAutoChunkyEnabled = true;
    /**
     * -1 means idle, a positive value is ticks left, and 0 triggers one resume check.
     */
    private int startDelayTicks = -1;
    // 2 minutes in ticks (2 * 60 * 20 = 2400)
    private final int TWO_MINUTES_IN_TICKS = 2400;

    @Override
    public void onInitialize() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (isAutoChunkyEnabled) {
                // Cancels any pending countdown so a resume cannot fire after this join.
                startDelayTicks = -1;
                executeCommand(server, "chunky pause");
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Each qualifying disconnect restarts the countdown from the full 2400.
            if (isAutoChunkyEnabled && server.method_3788() <= 1) {
                startDelayTicks = TWO_MINUTES_IN_TICKS;
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Set to 2400, the value reaches 0 after 2400 ticks, and the resume check runs on the
            // tick after that.
            if (startDelayTicks > 0) {
                startDelayTicks--;
            } else if (startDelayTicks == 0) {
                startDelayTicks = -1;
                // Rechecked at expiry, so the command is sent only if method_3788() is still 0 and
                // the feature is still enabled.
                if (server.method_3788() == 0 && isAutoChunkyEnabled) {
                    executeCommand(server, "chunky continue");
                }
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Only sources for which method_9259(2) is true can run the command.
            dispatcher.register(class_2170.method_9247("autochunky")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("toggle")
                            .executes(context -> {
                                isAutoChunkyEnabled = !isAutoChunkyEnabled;
                                context.getSource().method_9226(() -> class_2561.method_43470("AutoChunky is now " + (isAutoChunkyEnabled ? "§aENABLED" : "§cDISABLED")), false);
                                return 1;
                            })
                    )
                    .then(class_2170.method_9247("status")
                            .executes(context -> {
                                context.getSource().method_9226(() -> class_2561.method_43470("AutoChunky is currently " + (isAutoChunkyEnabled ? "§aENABLED" : "§cDISABLED")), false);
                                return 1;
                            })
                    )
            );
        });
    }

    private void executeCommand(MinecraftServer server, String command) {
        // Runs the text through method_3734, using method_3739 as the source; no result is
        // checked.
        server.method_3734().method_44252(server.method_3739(), command);
    }
}
