// Stand-in for Minecraft's Block.
package net.minecraft;

public abstract class class_2248 {
	protected abstract void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random);

	protected abstract void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 source, class_9904 orientation, boolean notify);
}
