// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 block, class_2350 facing) {
	public class_2248 method_26204() {
		return block;
	}

	/**
	 * Ignores property, returns facing.
	 */
	public class_2350 method_11654(String property) {
		return facing;
	}
}
