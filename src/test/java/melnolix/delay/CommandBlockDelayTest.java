/*
 * Drives the mod through the imitation game: Loader.start runs its entrypoints once before all
 * tests, and each test gets a fresh client, server world and block at POS. Screen tests fill the
 * Delay in Ticks field, press done and read the server block back. Tick tests place blocks along
 * x, power one and compare world.log, whose lines hold the time, then x y z, then the text said.
 */
package melnolix.delay;

import static net.minecraft.class_2593.class_2594.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import melnolix.delay.network.Payload;
import melnolix.delay.util.CommandBlockHolder;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.class_2593.class_2594;
import org.junit.jupiter.api.*;

class CommandBlockDelayTest {
	static final class_2338 POS = new class_2338(0, 0, 2);
	final class_310 client = new class_310();
	final class_3218 world = client.server.world;

	@BeforeAll
	static void start() throws Exception {
		Loader.start();
	}

	@Test
	void startRegistersPayloadAndWeavesMixins() {
		assertNotNull(PayloadTypeRegistry.PLAY_C2S.get(Payload.TYPE));
		assertNotNull(ServerPlayNetworking.RECEIVERS.get(Payload.TYPE));
		assertInstanceOf(CommandBlockHolder.class, new class_2593(POS, field_11924, false, ""));
	}

	/**
	 * Modes in class_2594 order: field_11922 is chain, field_11923 repeat and field_11924 impulse,
	 * the same order Main's name list uses.
	 */
	class_477 open(class_2594 mode, String delay) {
		client.place(POS, class_2350.EAST, mode, "say hi");
		class_477 screen = client.open(POS);
		screen.<class_342>widget("Delay in Ticks").method_1852(delay);
		return screen;
	}

	CommandBlockHolder serverBlock() {
		return (CommandBlockHolder) world.method_8321(POS);
	}

	@Test
	void doneSendsDelayToServerAndBackToScreen() {
		// Spaces are expected to be trimmed and seconds to count 20 ticks each: 3 × 20 = 60.
		class_477 screen = open(field_11923, " 3s ");
		class_5676<Boolean> firstTick = screen.widget("Execute on First Tick");
		assertTrue(firstTick.field_22763);
		firstTick.press();
		screen.done();
		CommandBlockHolder block = serverBlock();
		assertEquals(List.of(60, true, "3s"), List.of(block.getCustomDelay(), block.shouldRunOnFirstTick(), block.getRawDelay()));
		// A newly opened screen must show the raw text, so the text has to travel back to the
		// client block.
		assertEquals("3s", client.open(POS).<class_342>widget("Delay in Ticks").method_1882());
	}

	@Test
	void parsesEachKindOfDelayText() {
		// Each open places a fresh block, so no case sees another's delay. 2d gives 2 × 24000 =
		// 48000, 5t gives 5, -5 is expected to give 5, and empty or unparsable text gives 0.
		Map.of("2d", 48000, "5t", 5, "-5", 5, "", 0, "abc", 0).forEach((text, ticks) -> {
			open(field_11924, text).done();
			assertEquals(ticks, serverBlock().getCustomDelay(), text);
		});
	}

	@Test
	void modeButtonEnablesFirstTickOnlyForRepeat() {
		class_477 screen = open(field_11924, "");
		class_5676<Boolean> firstTick = screen.widget("Execute on First Tick");
		class_5676<class_2594> mode = screen.widget("advMode.mode");
		assertFalse(firstTick.field_22763);
		// From impulse (index 2), press steps (i + 1) % 3, first to chain and then to repeat.
		mode.press();
		mode.press();
		assertTrue(firstTick.field_22763 && firstTick.method_32603());
		mode.press();
		assertFalse(firstTick.field_22763 || firstTick.method_32603());
	}

	@Test
	void doneChangesNothingWhenLookingAtNoCommandBlockOrNotCreativeOp() {
		class_477 screen = open(field_11924, "40");
		// No block stands at (0,0,3), so the player's raycast misses and done() must leave the
		// server block alone.
		client.server.player.target = new class_2338(0, 0, 3);
		screen.done();
		assertEquals(0, serverBlock().getCustomDelay());
		// open() aims the player at POS again, so only the creative-op check fails this time.
		client.server.player.creativeOp = false;
		open(field_11924, "40").done();
		assertEquals(0, serverBlock().getCustomDelay());
	}

	CommandBlockHolder place(int x, class_2594 mode, String command, int delay) {
		// A leading "if " makes the block conditional and is cut from the command; facing east
		// lets a chain run along x.
		var holder = (CommandBlockHolder) world.place(new class_2593(new class_2338(x, 0, 0), mode, command.startsWith("if "), command.replace("if ", "")), class_2350.EAST);
		holder.setCustomDelay(delay);
		return holder;
	}

	/**
	 * With ticks 0 this only switches power, and method_9612 runs only when the power state
	 * actually changes.
	 */
	void power(int x, boolean on, int ticks) {
		world.setPower(new class_2338(x, 0, 0), on);
		for (int tick = 0; tick < ticks; tick++) {
			world.tick();
		}
	}

	@Test
	void delayZeroIsLeftToTheHost() {
		place(5, field_11924, "say b", 0);
		power(5, true, 9);
		// Traced: powering at time 0 schedules a tick due at 1, which runs the impulse block once.
		assertEquals(List.of("1 5 0 0 b"), world.log);
	}

	@Test
	void repeatBlockRunsEveryDelayUntilPowerGoesAndAtOnceWithFirstTick() {
		place(0, field_11923, "say a", 20);
		place(5, field_11923, "say b", 20).setRunOnFirstTick(true);
		power(0, true, 0);
		power(5, true, 50);
		power(0, false, 0);
		power(5, false, 50);
		// b logs at 0 because of its first-tick flag, then both log every 20 ticks; 60 falls past
		// tick 50, and nothing logs once power is gone.
		assertEquals(List.of("0 5 0 0 b", "20 0 0 0 a", "20 5 0 0 b", "40 0 0 0 a", "40 5 0 0 b"), world.log);
	}

	@Test
	void chainRunsUndelayedBlocksAtOnceWaitsForDelayedOnesSkipsFailedConditionAndTurns() {
		place(0, field_11924, "say a", 10);
		place(1, field_11922, "say b", 0);
		place(2, field_11922, "say c", 5);
		place(3, field_11922, "fail", 0);
		place(4, field_11922, "if say e", 0);
		world.place((class_2593) place(5, field_11922, "say f", 0), class_2350.UP);
		world.place(new class_2593(new class_2338(5, 1, 0), field_11922, false, "say g"), class_2350.EAST);
		power(0, true, 30);
		// a waits 10 ticks and b runs with it. c holds the chain 5 more ticks, to 15. fail sets
		// success 0, so conditional e is skipped, then f runs and, after the upward turn, g runs
		// at 15.
		assertEquals(List.of("10 0 0 0 a", "10 1 0 0 b", "15 2 0 0 c", "15 5 0 0 f", "15 5 1 0 g"), world.log);
	}

	@Test
	void hostExecuteIsCancelledForChainAndDelayedForDelay() throws Exception {
		var execute = class_2288.class.getDeclaredMethod("method_9780", class_2680.class, class_3218.class, class_2338.class, class_1918.class, boolean.class);
		execute.setAccessible(true);
		for (CommandBlockHolder holder : List.of(place(0, field_11922, "say a", 0), place(1, field_11924, "say b", 5))) {
			class_2593 block = (class_2593) holder;
			execute.invoke(new class_2288(), world.method_8320(block.pos), world, block.pos, block.method_11040(), true);
		}
		power(1, true, 10);
		// Only one line, at 5: the chain call logs nothing, and block 1 runs 5 ticks after power.
		assertEquals(List.of("5 1 0 0 b"), world.log);
	}

	@Test
	void delaySurvivesSaveAndLoad() {
		CommandBlockHolder saved = place(0, field_11923, "say a", 40);
		saved.setRunOnFirstTick(true);
		saved.setRawDelay("2s");
		class_2487 data = new class_2487();
		((class_2593) saved).method_11007(data);
		CommandBlockHolder loaded = place(1, field_11923, "say a", 0);
		loaded.setDelayWaiting(true);
		((class_2593) loaded).method_11014(data);
		assertEquals(List.of(40, true, "2s", false), List.of(loaded.getCustomDelay(), loaded.shouldRunOnFirstTick(), loaded.getRawDelay(), loaded.isDelayWaiting()));
	}
}
