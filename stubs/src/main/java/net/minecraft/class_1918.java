// Stand-in for Minecraft's CommandBlockExecutor: runs only "say <text>".
package net.minecraft;

public class class_1918 {
	final class_2338 pos;
	final String command;
	int successCount;

	public class_1918(class_2338 pos, String command) {
		this.pos = pos;
		this.command = command;
	}

	public void method_8301(class_3218 world) {
		// Only "say " succeeds; Minecraft runs any command.
		successCount = command.startsWith("say ") ? 1 : 0;
		if (successCount > 0) {
			String line = world.time + " " + pos + " " + command.substring(4);
			world.log.add(line);
			System.out.println(line);
		}
	}

	public void method_8298(int successCount) {
		this.successCount = successCount;
	}

	public int method_8304() {
		return successCount;
	}
}
