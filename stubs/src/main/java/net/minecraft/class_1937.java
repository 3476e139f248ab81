// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	final Map<class_2338, class_2680> states = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	final Set<class_2338> powered = new HashSet<>();
	final List<Tick> ticks = new ArrayList<>();
	public final List<String> log = new ArrayList<>();
	public int time;

	record Tick(int due, class_2338 pos, class_2248 block) {
	}

	public class_2593 place(class_2593 blockEntity, class_2350 facing) {
		states.put(blockEntity.pos, new class_2680(new class_2288(), facing));
		blockEntities.put(blockEntity.pos, blockEntity);
		return blockEntity;
	}

	public boolean method_8608() {
		return false;
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.get(pos);
	}

	public boolean method_49803(class_2338 pos) {
		return powered.contains(pos);
	}

	public void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
		// Keeps duplicates; Minecraft skips a tick already queued.
		ticks.add(new Tick(time + delay, pos, block));
	}

	/**
	 * Empty; Minecraft notifies neighbouring blocks.
	 */
	public void method_8455(class_2338 pos, class_2248 block) {
	}
}
