/*
 * Replaces the class_2288 tick for blocks with a positive custom delay. The tick runs the block's
 * own command with bypassing set. It then walks along each block's facing through adjacent
 * field_11922-mode entities, running each undelayed one and stopping at the first delayed one,
 * which gets its own scheduled tick. A field_11923-mode block then reschedules itself after its
 * delay, and any other mode clears its waiting flag.
 */
package melnolix.delay.mixin;

import melnolix.delay.util.CommandBlockHolder;

import net.minecraft.class_1953;
import net.minecraft.class_2288;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2288.class)
public class CommandBlockRun {

	@Inject(method = "method_9588", at = @At("HEAD"), cancellable = true)
	private void onTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci) {
		class_2586 be = level.method_8321(pos);
		if (!(be instanceof class_2593 cbe) || !(be instanceof CommandBlockHolder holder)) {
			return;
		}

		if (holder.getCustomDelay() <= 0) {
			return;
		}
		ci.cancel();

		boolean isPowered = cbe.method_11042() || level.method_49803(pos);

		// An unpowered block only ends its wait. Mode field_11922 blocks run regardless, since
		// they are reached by scheduled ticks set up elsewhere in this walk.
		if (!isPowered && cbe.method_11039() != class_2593.class_2594.field_11922) {
			holder.setDelayWaiting(false);
			return;
		}

		holder.setBypassing(true);
		cbe.method_11045();
		cbe.method_11040().method_8301(level);

		level.method_8455(pos, state.method_26204());

		holder.setBypassing(false);

		class_2350 facing = state.method_11654(class_2288.field_10791);
		class_2338 current = pos.method_10093(facing);

		// The 65536 cap ends the walk even if undelayed blocks point back at each other in a loop.
		for (int i = 0; i < 65536; i++) {
			class_2586 chainBe = level.method_8321(current);

			if (!(chainBe instanceof class_2593 chainCbe) ||
					chainCbe.method_11039() != class_2593.class_2594.field_11922) {
				break;
			}
			if (chainCbe.method_11046()) {
				class_2338 prevPos = current.method_10093(facing.method_10153());
				class_2586 prevBe = level.method_8321(prevPos);
				// When method_11046 holds and the previous block's method_8304 result is zero or
				// below, this block gets method_8298(0) and is stepped over without running, and
				// the walk continues.
				if (prevBe instanceof class_2593 prevCbe && prevCbe.method_11040().method_8304() <= 0) {
					chainCbe.method_11040().method_8298(0);
					// Facing is re-read from each block's own state, so the walk turns wherever a
					// block points elsewhere.
					current = current.method_10093(facing = level.method_8320(current).method_11654(class_2288.field_10791));
					continue;
				}
			}

			if (!(chainBe instanceof CommandBlockHolder chainHolder)) {
				break;
			}

			class_2680 chainState = level.method_8320(current);
			int chainDelay = chainHolder.getCustomDelay();

			if (chainDelay <= 0) {
				chainHolder.setBypassing(true);
				chainCbe.method_11045();
				chainCbe.method_11040().method_8301(level);
				level.method_8455(current, chainState.method_26204());
				chainHolder.setBypassing(false);

				current = current.method_10093(facing = chainState.method_11654(class_2288.field_10791));
			} else {
				if (!chainHolder.isDelayWaiting()) {
					level.method_64311(current, chainState.method_26204(), chainDelay, class_1953.field_9310);
					chainHolder.setDelayWaiting(true);
				}
				break;
			}
		}

		if (cbe.method_11039() == class_2593.class_2594.field_11923) {
			level.method_64311(pos, state.method_26204(), holder.getCustomDelay(), class_1953.field_9310);
		} else {
			holder.setDelayWaiting(false);
		}
	}
}
