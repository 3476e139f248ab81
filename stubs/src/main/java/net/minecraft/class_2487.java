// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> implements class_11368, class_11372 {
	public void method_10569(String key, int value) {
		put(key, value);
	}

	/**
	 * Stores a Boolean, where the game stores a byte.
	 */
	public void method_10556(String key, boolean value) {
		put(key, value);
	}

	public void method_10582(String key, String value) {
		put(key, value);
	}
}
