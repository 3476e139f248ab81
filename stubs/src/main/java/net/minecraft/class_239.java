// Stand-in for Minecraft's HitResult.
package net.minecraft;

public class class_239 {
	public enum class_240 {
		field_1333, field_1332
	}

	public class_240 method_17783() {
		return class_240.field_1333;
	}
}
