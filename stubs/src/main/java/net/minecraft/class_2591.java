// Stand-in for Minecraft's BlockEntityType.
package net.minecraft;

public interface class_2591<T> {
}
