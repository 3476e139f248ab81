/*
 * Carries the parsed tick delay, the first-tick flag and the raw delay text from client to server
 * under the delay_packet identifier. CODEC writes an int, a boolean, then a string, and reads them
 * back in that same order, so both lambdas must change together.
 */
package melnolix.delay.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record Payload(int delay, boolean runOnFirst, String rawDelay) implements class_8710 {
    public static final class_9154<Payload> TYPE = new class_9154<>(class_2960.method_60655("melnolix", "delay_packet"));

    public static final class_9139<class_2540, Payload> CODEC = class_9139.method_56437(
            (buf, value) -> {
                buf.method_53002(value.delay);
                buf.method_52964(value.runOnFirst);
                buf.method_10814(value.rawDelay);
            },
            buf -> new Payload(buf.readInt(), buf.readBoolean(), buf.method_19772()));

    public class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
