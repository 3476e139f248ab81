// Stand-in for Minecraft's CommandBlock.
package net.minecraft;

public class class_2288 extends class_2248 {
	public static final String field_10791 = "facing";

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source, class_9904 orientation, boolean notify) {
		if (world.method_8608() || !(world.method_8321(pos) instanceof class_2593 be)) {
			return;
		}
		boolean powered = world.method_49803(pos);
		if (powered != be.powered) {
			be.method_11038(powered);
			if (powered && !be.method_11042() && be.method_11039() != class_2593.class_2594.field_11922) {
				world.method_64311(pos, this, 1, class_1953.field_9310);
			}
		}
	}

	protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Skips Minecraft's conditional check.
		if (world.method_8321(pos) instanceof class_2593 be && (be.powered || be.method_11042())) {
			method_9780(state, world, pos, be.method_11040(), true);
			if (be.method_11039() == class_2593.class_2594.field_11923) {
				world.method_64311(pos, this, 1, class_1953.field_9310);
			}
		}
	}

	/**
	 * Ignores hasCommand and runs only this block; Minecraft then runs the chain it faces.
	 */
	private void method_9780(class_2680 state, class_3218 world, class_2338 pos, class_1918 executor, boolean hasCommand) {
		executor.method_8301(world);
	}
}
