// Stand-in for Minecraft's Entity: stands at the origin and looks at one block position.
package net.minecraft;

public class class_1297 {
	final class_1937 world;
	public class_2338 target;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		if (target == null || world.method_8320(target) == null
				|| Math.sqrt(target.x() * target.x() + target.y() * target.y() + target.z() * target.z()) > maxDistance) {
			return new class_239();
		}
		return new class_3965(target);
	}
}
