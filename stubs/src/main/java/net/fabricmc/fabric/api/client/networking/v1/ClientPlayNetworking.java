// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Objects;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ClientPlayNetworking {
	/**
	 * Runs the server receiver at once; Fabric API sends a packet instead.
	 */
	public static void send(class_8710 payload) {
		var codec = (class_9139<class_2540, class_8710>) Objects.requireNonNull(PayloadTypeRegistry.PLAY_C2S.get(payload.method_56479()));
		class_2540 buf = new class_2540();
		codec.encoder().accept(buf, payload);
		buf.bytes.flip();
		MinecraftServer server = class_310.instance.server;
		((PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479()))
				.receive(codec.decoder().apply(buf), new Context(server, server.player));
	}
}
