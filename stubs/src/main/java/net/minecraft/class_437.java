// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public class_310 field_22787;
	public int field_22789;
	public class_327 field_22793;
	private final List<Object> widgets = new ArrayList<>();

	/**
	 * Keeps widgets from an earlier open; Minecraft's init clears them first.
	 */
	public void open(class_310 client) {
		field_22787 = client;
		field_22789 = 400;
		field_22793 = new class_327();
		method_25426();
	}

	public <T> T widget(String label) {
		return (T) widgets.stream().filter(widget -> widget.toString().equals(label)).findFirst().orElseThrow();
	}

	protected <T> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	protected void method_37066(Object widget) {
		widgets.remove(widget);
	}

	protected abstract void method_25426();
}
