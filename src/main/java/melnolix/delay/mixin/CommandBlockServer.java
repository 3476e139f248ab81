/*
 * Implements CommandBlockHolder on class_2593 with plain accessors over five fields. Delay,
 * run-on-first flag and raw text are written under BlockDelay, RunOnFirst and RawDelay, both to
 * the saved output and to the tag from method_16887. The waiting and bypassing flags live only in
 * memory and are cleared on every load. method_38235 returns a packet built from this entity.
 */
package melnolix.delay.mixin;

import melnolix.delay.util.CommandBlockHolder;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2593;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2593.class)
public abstract class CommandBlockServer extends class_2586 implements CommandBlockHolder {

	public CommandBlockServer(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	/**
	 * At zero or below, the mixins skip every delay path, so the block falls back to their
	 * non-delay handling.
	 */
	@Unique private int customDelay = 0;
	/**
	 * Set while a delayed tick is scheduled, so repeated triggers do not queue a second tick for
	 * the same block.
	 */
	@Unique private boolean isWaiting = false;
	/**
	 * Set only around runs the mod makes itself, letting them past the execute hook that otherwise
	 * cancels.
	 */
	@Unique private boolean bypassing = false;
	@Unique private boolean runOnFirstTick = false;
	@Unique private String rawDelay = "";

	@Override
	public void setCustomDelay(int delay) {
		this.customDelay = delay;
	}

	@Override
	public int getCustomDelay() {
		return this.customDelay;
	}

	@Override
	public boolean isDelayWaiting() {
		return this.isWaiting;
	}

	@Override
	public void setDelayWaiting(boolean waiting) {
		this.isWaiting = waiting;
	}

	@Override
	public boolean isBypassing() {
		return this.bypassing;
	}

	@Override
	public void setBypassing(boolean bypassing) {
		this.bypassing = bypassing;
	}

	@Override
	public void setRunOnFirstTick(boolean run) {
		this.runOnFirstTick = run;
	}

	@Override
	public boolean shouldRunOnFirstTick() {
		return this.runOnFirstTick;
	}

	@Override
	public String getRawDelay() {
		return this.rawDelay;
	}

	@Override
	public void setRawDelay(String raw) {
		// Null becomes an empty string, so neither save nor the update tag writes a null.
		this.rawDelay = (raw == null) ? "" : raw;
	}

	@Inject(method = "method_11007", at = @At("TAIL"), remap = false)
	private void saveDelayToNbt(class_11372 output, CallbackInfo ci) {
		output.method_71465("BlockDelay", this.customDelay);
		output.method_71472("RunOnFirst", this.runOnFirstTick);
		output.method_71469("RawDelay", this.rawDelay);
	}

	@Inject(method = "method_11014", at = @At("TAIL"), remap = false)
	private void loadDelayFromNbt(class_11368 input, CallbackInfo ci) {
		this.customDelay = input.method_71424("BlockDelay", 0);
		this.runOnFirstTick = input.method_71433("RunOnFirst", false);
		this.rawDelay = input.method_71428("RawDelay", "");

		// Resetting the in-memory flags on load stops a stale waiting flag from blocking the next
		// schedule.
		this.isWaiting = false;
		this.bypassing = false;
	}

	@Override
	public class_2487 method_16887(class_7225.class_7874 registries) {
		class_2487 tag = super.method_16887(registries);
		tag.method_10569("BlockDelay", this.customDelay);
		tag.method_10556("RunOnFirst", this.runOnFirstTick);
		tag.method_10582("RawDelay", this.rawDelay);
		return tag;
	}

	public class_2596<class_2602> method_38235() {
		return class_2622.method_38585(this);
	}
}
