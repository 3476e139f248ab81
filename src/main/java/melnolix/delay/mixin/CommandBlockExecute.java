/*
 * Postpones command execution for class_2288 blocks by hooking two methods at their head. A
 * powered neighbor update on a delayed block schedules a block tick for the custom delay instead
 * of running. Execute calls on delayed blocks are cancelled unless the holder's bypassing flag is
 * set, and CommandBlockRun sets that flag around its own runs.
 */
package melnolix.delay.mixin;

import melnolix.delay.util.CommandBlockHolder;

import net.minecraft.class_1918;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2288;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2593;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9904;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2288.class)
public abstract class CommandBlockExecute {

	@Inject(method = "method_9612", at = @At("HEAD"), cancellable = true)
	private void onNeighborChanged(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_9904 orientation, boolean notify, CallbackInfo ci) {
		if (level.method_8608()) {
			return;
		}
		class_2586 be = level.method_8321(pos);
		if (!(be instanceof class_2593 cbe) || !(be instanceof CommandBlockHolder holder)) {
			return;
		}

		// Mode field_11922 blocks keep vanilla neighbor handling. onExecute cancels their
		// execution unless bypassing is set.
		if (cbe.method_11039() == class_2593.class_2594.field_11922) {
			return;
		}

		if (holder.getCustomDelay() <= 0) {
			holder.setDelayWaiting(false);
			return;
		}
		// Cancelling only after the delay check keeps delay zero on vanilla behaviour. Past this
		// point vanilla never sees the update, so power loss must clear the waiting flag here.
		ci.cancel();

		boolean isPowered = level.method_49803(pos);

		if (!isPowered) {
			holder.setDelayWaiting(false);
			return;
		}

		if (holder.isDelayWaiting()) return;

		if (holder.shouldRunOnFirstTick()) {
			if (cbe.method_11039() == class_2593.class_2594.field_11923) {
				// Bypassing wraps the immediate run so the execute hook lets it through, and the
				// delayed tick is still scheduled afterwards.
				holder.setBypassing(true);
				cbe.method_11040().method_8301((class_3218) level); // Client condition prevents class_3218 cast failures
				holder.setBypassing(false);
			}
		}

		level.method_64311(pos, state.method_26204(), holder.getCustomDelay(), class_1953.field_9310);
		holder.setDelayWaiting(true);
		cbe.method_11038(true);
	}

	@Inject(method = "method_9780", at = @At("HEAD"), cancellable = true)
	private void onExecute(class_2680 state, class_3218 level, class_2338 pos, class_1918 base, boolean hasCommand, CallbackInfo ci) {
		class_2586 be = level.method_8321(pos);
		if (!(be instanceof CommandBlockHolder holder)) {
			return;
		}

		if (holder.isBypassing()) {
			return;
		}

		if (be instanceof class_2593 cbe) {
			if (cbe.method_11039() == class_2593.class_2594.field_11922) {
				ci.cancel();
				return;
			}
		}

		if (holder.getCustomDelay() <= 0) {
			return;
		}

		// Only the first call while not waiting schedules a tick. For example, three calls during
		// one wait give one tick, and all three are cancelled.
		if (!holder.isDelayWaiting()) {
			level.method_64311(pos, state.method_26204(), holder.getCustomDelay(), class_1953.field_9310);
			holder.setDelayWaiting(true);
		}

		ci.cancel();
	}
}
