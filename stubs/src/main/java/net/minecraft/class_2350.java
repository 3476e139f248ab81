// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
	WEST(-1), EAST(1);

	final int x;

	class_2350(int x) {
		this.x = x;
	}

	public class_2350 method_10153() {
		return values()[ordinal() ^ 1];
	}
}
