/*
 * Adds a tick-delay text field and a first-tick toggle to the command block screen, fills them
 * from the block the player is looking at, and sends both to the server at the head of
 * method_2352. The mode button is rebuilt so that changing mode also turns the toggle on or off.
 * parseDelay turns the typed text into ticks for the Payload.
 */
package melnolix.delay.mixin.client;

import melnolix.delay.network.Payload;
import melnolix.delay.util.CommandBlockHolder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2593;
import net.minecraft.class_342;
import net.minecraft.class_3965;
import net.minecraft.class_463;
import net.minecraft.class_477;
import net.minecraft.class_5676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_477.class)
public abstract class CommandBlockClient extends class_463 {
    /**
     * Stays null until onInit runs, and sendDelayPacket skips sending while it is null.
     */
    private class_342 delay;
    private class_5676<Boolean> firstTickButton;

    @Shadow private class_2593.class_2594 field_2870;
    @Shadow private class_5676<class_2593.class_2594> field_2869;

    @Inject(method = "method_25426", at = @At("TAIL"))
    protected void onInit(CallbackInfo ci) {
        // Both widgets share the row at y=75, starting 150 px left of centre: the field at left
        // and the toggle at left+150. For a width of 400, left is 50 and the toggle starts at 200.
        var left = field_22789 / 2 - 150;
        delay = new class_342(
                field_22793, left, 75, 140, 20, class_2561.method_43470("Delay in Ticks")
        );

        delay.method_47404(class_2561.method_43470("Delay in Ticks"));
        method_37063(delay);

        firstTickButton = method_37063(
                class_5676.method_32614(false).method_32617(
                        left+150, 75, 150, 20, class_2561.method_43470("Execute on First Tick"), (button, value) -> {}
                )
        );


        // Pre-fill the fields from the command block the player is looking at
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            // Without a block hit here, the widgets keep their defaults: an empty field and the
            // toggle off.
            class_239 hit = this.field_22787.field_1724.method_5745(5.0, 0.0f, false);
            if (hit instanceof class_3965 blockHit) {
                var be = this.field_22787.field_1687.method_8321(blockHit.method_17777());
                if (be instanceof CommandBlockHolder holder) {
                    delay.method_1852(holder.getRawDelay());
                    firstTickButton.method_32605(holder.shouldRunOnFirstTick());
                    if (be instanceof class_2593 cbe) {
                        // The toggle is only clickable when the block's mode is the one labelled
                        // advMode.mode.auto.
                        firstTickButton.field_22763 = cbe.method_11039() == class_2593.class_2594.field_11923;
                    }
                }
            }
        }

        // The old mode button is removed before its replacement is added, so only one is on
        // screen.
        if (field_2869 != null) {
            method_37066(field_2869);
            this.field_2869 = method_37063(class_5676.method_32606((mode)-> (switch (mode) {
                case class_2593.class_2594.field_11922 -> class_2561.method_43471("advMode.mode.sequence");
                case class_2593.class_2594.field_11923 -> class_2561.method_43471("advMode.mode.auto");
                case class_2593.class_2594.field_11924 -> class_2561.method_43471("advMode.mode.redstone");
            }), this.field_2870).method_32624(class_2593.class_2594.values()).method_32616().method_32617(
                    field_22789/ 2 - 50 - 100 - 4, 165, 100, 20, class_2561.method_43471("advMode.mode"), (cycleButton, mode)->{
                        // The replacement callback must keep the shadowed mode field updated
                        // itself.
                        this.field_2870 = mode;
                        boolean isRepeat = mode == class_2593.class_2594.field_11923;
                        
                        firstTickButton.field_22763 = isRepeat; 
                        
                        // Changing mode also overwrites the toggle's value: on for the auto mode,
                        // off for the others.
                        firstTickButton.method_32605(isRepeat);
                    })
            );
        }
    }

    @Inject(method = "method_2352", at = @At("HEAD"))
    protected void sendDelayPacket(CallbackInfo ci) {
            if (this.delay != null) {
                // The trimmed text is sent both as parsed ticks and as raw text, and the raw form
                // matches what getRawDelay later pre-fills.
                var rawStr = delay.method_1882().trim();

                ClientPlayNetworking.send(new Payload(parseDelay(rawStr), firstTickButton.method_32603(), rawStr));
            }
    }

    

    /**
     * A d suffix multiplies by 24000, s by 20, and t keeps the number as is. With no suffix,
     * non-digits are stripped. So "2d" gives 48000, "5 s" gives 100 and "x40" gives 40. Empty
     * input, or text that still fails to parse such as "abc", gives 0.
     */
    private static int parseDelay(String input) {
        if (input.isEmpty()) return 0;
        try {
            if (input.endsWith("d")) {
                return Integer.parseInt(input.substring(0, input.length() - 1).trim()) * 24000;
            } else if (input.endsWith("s")) {
                return Integer.parseInt(input.substring(0, input.length() - 1).trim()) * 20;
            } else if (input.endsWith("t")) {
                return Integer.parseInt(input.substring(0, input.length() - 1).trim());
            } else {
                return Integer.parseInt(input.replaceAll("[^0-9]", ""));
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
