// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1297 {
	public boolean creativeOp = true;

	public class_3222(class_3218 world) {
		super(world);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	/**
	 * Minecraft checks gamemode and permission.
	 */
	public boolean method_7338() {
		return creativeOp;
	}
}
