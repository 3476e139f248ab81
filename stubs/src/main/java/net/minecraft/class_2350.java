// Stand-in for Minecraft's Direction.
package net.minecraft;

/**
 * Lacks Minecraft's NORTH, SOUTH.
 */
public enum class_2350 {
	WEST(-1, 0), EAST(1, 0), DOWN(0, -1), UP(0, 1);

	final int x, y;

	class_2350(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public class_2350 method_10153() {
		return values()[ordinal() ^ 1];
	}
}
