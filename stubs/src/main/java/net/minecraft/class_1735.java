// Stand-in for Minecraft's slot.
package net.minecraft;

/**
 * Keeps the stack itself; Minecraft's slot reads and writes a backing inventory.
 */
public class class_1735 {
	private class_1799 stack = new class_1799(null);

	public class_1799 method_7677() {
		return stack;
	}

	public void method_48931(class_1799 stack) {
		this.stack = stack;
	}
}
