// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 {
	final class_2561 message;
	String text = "";

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		this.message = message;
	}

	public void method_47404(class_2561 placeholder) {
	}

	/**
	 * No length cap; Minecraft truncates to maxLength.
	 */
	public void method_1852(String text) {
		this.text = text;
	}

	public String method_1882() {
		return text;
	}

	public String toString() {
		return message.string();
	}
}
