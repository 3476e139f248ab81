// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	final class_1937 world;
	public class_2338 target;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	/**
	 * Arguments ignored; Minecraft traces a ray.
	 */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		return target != null && world.method_8320(target) != null ? new class_3965(target) : new class_239();
	}
}
