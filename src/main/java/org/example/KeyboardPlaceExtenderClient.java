/*
 * Intercepts outgoing chat messages that start with "!kbp", parses them as commands and stores the
 * resulting delay in static fields that the mixin reads on each call. "stable" and "extend" set a
 * per-use delay of 200 ms divided by a positive multiplier, and "reset" restores the -1 sentinel
 * that turns throttling off.
 */
package org.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.class_310;

public class KeyboardPlaceExtenderClient implements ClientModInitializer {
    /**
     * -1.0 means no custom delay; any other value is the minimum spacing between uses, in
     * nanoseconds.
     */
    public static double customDelayNanos = -1.0;
    public static boolean isStable = false;
    public static long lastUseTimeNanos = 0;
    public static double multiplier = 1.0; // Standardhastighet

    @Override
    public void onInitializeClient() {
        ClientSendMessageEvents.ALLOW_CHAT.register(message -> {
            if (message.startsWith("!kbp")) {
                handleCommand(message);
                // Returning false keeps the command from being sent as chat, while every other
                // message passes through unchanged.
                return false;
            }
            return true;
        });
    }

    private void handleCommand(String message) {
        // Splitting on single spaces turns a doubled space into an empty token, and such a command
        // is silently ignored.
        String[] parts = message.split(" ");
        if (parts.length < 2) return;

        String action = parts[1].toLowerCase();
        
        if (action.equals("stable") && parts.length >= 3) {
            try {
                multiplier = Double.parseDouble(parts[2]);
                if (multiplier <= 0) return;
                // The delay is 200 ms divided by the multiplier: 4 gives 50,000,000 ns and 10
                // gives 20,000,000 ns.
                customDelayNanos = 200_000_000.0 / multiplier;
                isStable = true;
                lastUseTimeNanos = 0;
                sendResponse("KBP Extender: Stable set to " + parts[2] + "!");
            } catch (NumberFormatException ignored) {}
        } else if (action.equals("extend") && parts.length >= 3) {
            try {
                multiplier = Double.parseDouble(parts[2]);
                if (multiplier <= 0) return;
                customDelayNanos = 200_000_000.0 / multiplier;
                isStable = false;
                lastUseTimeNanos = 0;
                sendResponse("KBP Extender: Extended by " + parts[2] + "!");
            } catch (NumberFormatException e) { }
        } else if (action.equals("reset")) {
            customDelayNanos = -1.0;
            multiplier = 1.0;
            isStable = false;
            sendResponse("KBP Extender: Reset to normal!");
        }
    }

    private void sendResponse(String text) {
        // The reply is dropped when field_1724 is null, but the settings above have already
        // changed by then.
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.field_3944.method_45729(text);
        }
    }
}
