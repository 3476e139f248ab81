// Stand-in for Minecraft's CommandBlockBlockEntity.
package net.minecraft;

public class class_2593 extends class_2586 {
	class_2594 mode;
	boolean powered;
	final boolean conditional;
	final class_1918 executor;

	public enum class_2594 {
		field_11922, field_11923, field_11924
	}

	public class_2593(class_2338 pos, class_2594 mode, boolean conditional, String command) {
		super(null, pos, null);
		this.mode = mode;
		this.conditional = conditional;
		this.executor = new class_1918(pos, command);
	}

	public class_2594 method_11039() {
		return mode;
	}

	public class_1918 method_11040() {
		return executor;
	}

	public void method_11038(boolean powered) {
		this.powered = powered;
	}

	/**
	 * Always false; Minecraft returns the block's auto flag.
	 */
	public boolean method_11042() {
		return false;
	}

	public void method_11045() {
	}

	public boolean method_11046() {
		return conditional;
	}

	/**
	 * Empty; Minecraft saves command and flags.
	 */
	public void method_11007(class_11372 view) {
	}

	public void method_11014(class_11368 view) {
	}
}
