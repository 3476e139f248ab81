// Stand-in for Minecraft's CyclingButtonWidget: pressing it moves to the next value.
package net.minecraft;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_5676<T> {
	private final class_2561 message;
	private final List<T> values;
	private final BiConsumer<class_5676<T>, T> callback;
	private T value;
	public boolean field_22763 = true;

	private class_5676(class_2561 message, List<T> values, T value, BiConsumer<class_5676<T>, T> callback) {
		this.message = message;
		this.values = values;
		this.value = value;
		this.callback = callback;
	}

	public static class_5677<Boolean> method_32614(boolean initial) {
		return new class_5677<>(initial).method_32624(true, false);
	}

	public static <T> class_5677<T> method_32606(Function<T, class_2561> valueText, T initial) {
		return new class_5677<>(initial);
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

	public void method_32605(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return message.string();
	}

	public static class class_5677<T> {
		private final T initial;
		private List<T> values;

		class_5677(T initial) {
			this.initial = initial;
		}

		@SafeVarargs
		public final class_5677<T> method_32624(T... values) {
			this.values = List.of(values);
			return this;
		}

		public class_5677<T> method_32616() {
			return this;
		}

		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 message, BiConsumer<class_5676<T>, T> callback) {
			return new class_5676<>(message, values, initial, callback);
		}
	}
}
