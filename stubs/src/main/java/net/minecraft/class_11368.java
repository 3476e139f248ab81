// Stand-in for Minecraft's ReadView over an NbtCompound.
package net.minecraft;

public interface class_11368 {
	Object getOrDefault(Object key, Object fallback);

	default int method_71424(String key, int fallback) {
		return (int) getOrDefault(key, fallback);
	}

	default boolean method_71433(String key, boolean fallback) {
		return (boolean) getOrDefault(key, fallback);
	}

	default String method_71428(String key, String fallback) {
		return (String) getOrDefault(key, fallback);
	}
}
