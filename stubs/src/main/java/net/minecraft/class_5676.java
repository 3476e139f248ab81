// Stand-in for Minecraft's CyclingButtonWidget.
package net.minecraft;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_5676<T> {
	T value;
	List<T> values;
	class_2561 message;
	BiConsumer<class_5676<T>, T> callback;
	public boolean field_22763 = true;

	private class_5676(T value) {
		this.value = value;
	}

	public static class_5676<Boolean> method_32614(boolean initial) {
		return new class_5676<>(initial).method_32624(true, false);
	}

	public static <T> class_5676<T> method_32606(Function<T, class_2561> valueText, T initial) {
		return new class_5676<>(initial);
	}

	@SafeVarargs
	public final class_5676<T> method_32624(T... values) {
		this.values = List.of(values);
		return this;
	}

	/**
	 * Does nothing; Minecraft drops the label prefix.
	 */
	public class_5676<T> method_32616() {
		return this;
	}

	public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 message, BiConsumer<class_5676<T>, T> callback) {
		this.message = message;
		this.callback = callback;
		return this;
	}

	public void press() {
		if (field_22763) {
			value = values.get((values.indexOf(value) + 1) % values.size());
			callback.accept(this, value);
		}
	}

	public T method_32603() {
		return value;
	}

	/**
	 * Minecraft also refreshes the displayed text.
	 */
	public void method_32605(T value) {
		this.value = value;
	}

	public String toString() {
		return message.string();
	}
}
