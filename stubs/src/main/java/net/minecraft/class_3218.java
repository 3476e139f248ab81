// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
	public void setPower(class_2338 pos, boolean on) {
		if (on ? powered.add(pos) : powered.remove(pos)) {
			class_2680 state = method_8320(pos);
			state.method_26204().method_9612(state, this, pos, state.method_26204(), null, false);
		}
	}

	public void tick() {
		time++;
		// Insertion order; Minecraft orders by time, then priority.
		for (Tick tick : List.copyOf(ticks)) {
			if (tick.due() <= time && ticks.remove(tick)) {
				class_2680 state = method_8320(tick.pos());
				state.method_26204().method_9588(state, this, tick.pos(), null);
			}
		}
	}
}
