// Stand-in for Minecraft's WriteView over an NbtCompound.
package net.minecraft;

public interface class_11372 {
	Object put(String key, Object value);

	default void method_71465(String key, int value) {
		put(key, value);
	}

	default void method_71472(String key, boolean value) {
		put(key, value);
	}

	default void method_71469(String key, String value) {
		put(key, value);
	}
}
