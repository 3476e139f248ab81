/*
 * Registers a client-to-server Payload type and a global receiver that applies the payload's delay
 * settings to a block entity. The receiver raycasts 5.0 from the sending player. When method_7338
 * holds and the hit is a block whose entity is a class_2593, it writes delay, run-on-first and raw
 * text through CommandBlockHolder and calls method_5431.
 */
package melnolix.delay;

import melnolix.delay.network.Payload;
import melnolix.delay.util.CommandBlockHolder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_239;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_3965;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandBlockDelay implements ModInitializer {
	public static final String MOD_ID = "melnolix";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Command Block Delay Initialising...");

		// Register Payload Type
		PayloadTypeRegistry.playC2S().register(Payload.TYPE, Payload.CODEC);

		// Register Global Receiver
		ServerPlayNetworking.registerGlobalReceiver(Payload.TYPE, (payload, context) -> {
			// Fabric's execute defers the work onto the server thread, so the raycast and
			// block-entity writes happen there rather than on the network thread.
			context.server().execute(() -> {
				class_239 hit = context.player().method_5745(5.0, 0f, false);

				// The cast on the next line depends on this hit-type check. Any other hit type, or
				// a failed method_7338 check, means the payload is ignored.
				if (context.player().method_7338() && hit.method_17783() == class_239.class_240.field_1332) {
					class_3965 blockHit = (class_3965) hit;
					class_2586 be = context.player().method_51469().method_8321(blockHit.method_17777());

					if (be instanceof class_2593 commandBlock) {

						// This works because the interface is applied to class_2593
						CommandBlockHolder holder = (CommandBlockHolder) commandBlock;

						// Update the delay
						holder.setCustomDelay(payload.delay());
						holder.setRunOnFirstTick(payload.runOnFirst());
						holder.setRawDelay(payload.rawDelay());

						// Reset logic if set to 0
						if (payload.delay() <= 0) {
							// Clearing both flags stops a block that was mid-wait from keeping a
							// stale waiting flag after the mixins stop handling it, since their
							// delay paths are skipped at zero or below.
							holder.setDelayWaiting(false);
							holder.setBypassing(false);
						}

						// Mark for saving
						commandBlock.method_5431();
					}
				}
			});
		});
	}
}
