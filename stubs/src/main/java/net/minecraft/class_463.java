// Stand-in for Minecraft's AbstractCommandBlockScreen.
package net.minecraft;

public abstract class class_463 extends class_437 {
	public void done() {
		method_2352();
	}

	protected abstract void method_2352();
}
