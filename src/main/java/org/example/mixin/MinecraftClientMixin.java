/*
 * Throttles and repeats calls to method_1583 using the delay in KeyboardPlaceExtenderClient, but
 * only while that delay is set and field_1904 reports pressed. The method_1583 hook cancels calls
 * that come sooner than the delay and otherwise stamps the time. The tick hook zeroes field_1752
 * and, for short delays, loops on method_1583, relying on that stamp to stop.
 */
package org.example.mixin;

import net.minecraft.class_310;

import org.example.KeyboardPlaceExtenderClient;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @Shadow private int field_1752;

    @Shadow protected abstract void method_1583();

    @Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
    private void onDoItemUse(CallbackInfo ci) {
        if (KeyboardPlaceExtenderClient.customDelayNanos != -1.0) {
            class_310 client = (class_310)(Object)this;
            if (client.field_1690.field_1904.method_1434()) {
                long currentTime = System.nanoTime();
                if (currentTime - KeyboardPlaceExtenderClient.lastUseTimeNanos < KeyboardPlaceExtenderClient.customDelayNanos) {
                    ci.cancel();
                } else {
                    KeyboardPlaceExtenderClient.lastUseTimeNanos = currentTime;
                }
            }
        }
    }

    @Inject(method = "method_1574", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        if (KeyboardPlaceExtenderClient.customDelayNanos != -1.0) {
            class_310 client = (class_310)(Object)this;
            // A multiplier of 1 gives exactly 200,000,000 ns, so this hook does nothing and only
            // the throttle applies.
            if (client.field_1690.field_1904.method_1434() && KeyboardPlaceExtenderClient.customDelayNanos < 200_000_000.0) {
                this.field_1752 = 0;

                // Körs bara om multipliern är tillräckligt hög
                if (KeyboardPlaceExtenderClient.customDelayNanos < 50_000_000.0) {
                    long currentTime = System.nanoTime();
                    if (currentTime - KeyboardPlaceExtenderClient.lastUseTimeNanos > 1_000_000_000L) {
                        // After more than a second idle, the stamp is moved back by one delay, so
                        // one use is due instead of a long backlog.
                        KeyboardPlaceExtenderClient.lastUseTimeNanos = currentTime - (long)KeyboardPlaceExtenderClient.customDelayNanos;
                    }
                    
                    int limit = 0;
                    // Each uncancelled method_1583 call resets the stamp, which ends the loop, and
                    // the cap of 100 bounds the calls made per tick.
                    while (currentTime - KeyboardPlaceExtenderClient.lastUseTimeNanos >= KeyboardPlaceExtenderClient.customDelayNanos && limit < 100) {
                        this.method_1583();
                        currentTime = System.nanoTime();
                        limit++;
                    }
                }
            }
        }
    }
}
