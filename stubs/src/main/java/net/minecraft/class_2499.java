// Stand-in for Minecraft's NBT list.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
	public int type() {
		return 9;
	}

	public class_2520 copy() {
		class_2499 copy = new class_2499();
		forEach(element -> copy.add(element.copy()));
		return copy;
	}

	/**
	 * Negative indexes throw here; Minecraft returns an empty string.
	 */
	public String method_10608(int index) {
		return index < size() && get(index) instanceof class_2519 string ? string.value() : "";
	}
}
