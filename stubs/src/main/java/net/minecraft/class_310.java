// Stand-in for Minecraft's client in singleplayer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
	public static class_310 instance;
	public final MinecraftServer server = new MinecraftServer();
	public final class_638 field_1687 = new class_638();
	public final class_746 field_1724 = new class_746(field_1687);

	public class_310() {
		instance = this;
	}

	/**
	 * This helper is not part of the game's client; it places the same block in both worlds.
	 */
	public class_2593 place(class_2338 pos, class_2350 facing, class_2593.class_2594 mode, String command) {
		field_1687.place(new class_2593(pos, mode, false, command), facing);
		field_1724.target = server.player.target = pos;
		return server.world.place(new class_2593(pos, mode, false, command), facing);
	}

	public class_477 open(class_2338 pos) {
		class_477 screen = new class_477((class_2593) field_1687.method_8321(pos));
		screen.open(this);
		return screen;
	}
}
