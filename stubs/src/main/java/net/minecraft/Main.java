// Stand-in for the game's start: singleplayer with one command block.
package net.minecraft;

import java.util.List;
import net.fabricmc.loader.Loader;

public class Main {
	/**
	 * Unlike the game's start, this scripts one command block for 200 ticks.
	 */
	public static void main(String[] args) throws Exception {
		Loader.start();
		class_310 client = new class_310();
		class_2338 pos = new class_2338(0, 0, 2);
		int mode = args.length > 1 ? List.of("chain", "repeat", "impulse").indexOf(args[1]) : 2;
		client.place(pos, class_2350.EAST, class_2593.class_2594.values()[mode], args.length > 2 ? args[2] : "say Hello");
		class_477 screen = client.open(pos);
		screen.<class_342>widget("Delay in Ticks").method_1852(args[0]);
		screen.done();
		client.server.world.setPower(pos, true);
		for (int tick = 0; tick < 200; tick++) {
			client.server.world.tick();
		}
	}
}
