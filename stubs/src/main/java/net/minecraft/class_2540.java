// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
	public final ByteBuffer bytes = ByteBuffer.allocate(32767);

	public void method_53002(int value) {
		bytes.putInt(value);
	}

	public void method_52964(boolean value) {
		bytes.put((byte) (value ? 1 : 0));
	}

	public void method_10814(String value) {
		byte[] data = value.getBytes();
		// Int length, default charset; Minecraft uses VarInt length, UTF-8.
		bytes.putInt(data.length).put(data);
	}

	public int readInt() {
		return bytes.getInt();
	}

	public boolean readBoolean() {
		return bytes.get() != 0;
	}

	public String method_19772() {
		byte[] data = new byte[bytes.getInt()];
		bytes.get(data);
		return new String(data);
	}
}
