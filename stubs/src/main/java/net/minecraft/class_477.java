// Stand-in for Minecraft's CommandBlockScreen.
package net.minecraft;

public class class_477 extends class_463 {
	private final class_2593 blockEntity;
	private class_2593.class_2594 field_2870;
	private class_5676<class_2593.class_2594> field_2869;

	public class_477(class_2593 blockEntity) {
		this.blockEntity = blockEntity;
	}

	protected void method_25426() {
		field_2870 = blockEntity.method_11039();
		field_2869 = method_37063(class_5676.method_32606(null, field_2870)
				.method_32624(class_2593.class_2594.values())
				.method_32617(46, 165, 100, 20, class_2561.method_43471("advMode.mode"), (button, mode) -> field_2870 = mode));
	}

	/**
	 * Copies only the mode; Minecraft sends command, mode and flags in a packet.
	 */
	protected void method_2352() {
		class_2593 serverBlock = (class_2593) field_22787.server.world.method_8321(blockEntity.pos);
		serverBlock.mode = field_2870;
		class_2622 packet = (class_2622) serverBlock.method_38235();
		((class_2593) field_22787.field_1687.method_8321(packet.pos())).method_11014(packet.data());
	}
}
