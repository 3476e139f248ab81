// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its codec to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.ByteBuffer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class ClientPlayNetworking {
	@SuppressWarnings("unchecked")
	public static void send(class_8710 payload) {
		var codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479());
		}
		var buf = new class_2540(ByteBuffer.allocate(32767));
		codec.encoder().accept(buf, payload);
		buf.bytes.flip();
		var receiver = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479());
		var server = class_310.instance.server;
		receiver.receive(codec.decoder().apply(buf), new ServerPlayNetworking.Context(server, server.player));
	}
}
