// Stand-in for Minecraft's ClientWorld: the client's copy of the world.
package net.minecraft;

public class class_638 extends class_1937 {
	@Override
	public boolean method_8608() {
		return true;
	}
}
