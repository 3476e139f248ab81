// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final class_3218 world = new class_3218();
	public final class_3222 player = new class_3222(world);

	public void execute(Runnable task) {
		// Minecraft queues off-thread tasks.
		task.run();
	}
}
