// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	public final class_2338 pos;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.pos = pos;
	}

	public class_2487 method_16887(class_7225.class_7874 registries) {
		return new class_2487();
	}

	public class_2596<class_2602> method_38235() {
		return null;
	}

	/**
	 * Empty; Minecraft marks the chunk dirty.
	 */
	public void method_5431() {
	}
}
