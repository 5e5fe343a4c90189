// Stand-in for Minecraft's NBT compound.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, class_2520> implements class_2520 {
	public int type() {
		return 10;
	}

	public class_2520 copy() {
		class_2487 copy = new class_2487();
		forEach((key, value) -> copy.put(key, value.copy()));
		return copy;
	}

	public boolean method_10573(String key, int type) {
		return containsKey(key) && get(key).type() == type;
	}

	public boolean method_10545(String key) {
		return containsKey(key);
	}

	public class_2520 method_10566(String key, class_2520 value) {
		return put(key, value);
	}

	/**
	 * Ignores type; Minecraft gives an empty list when a non-empty list holds another type.
	 */
	public class_2499 method_10554(String key, int type) {
		return get(key) instanceof class_2499 list ? list : new class_2499();
	}

	public class_2487 method_10562(String key) {
		return get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public String method_10558(String key) {
		return get(key) instanceof class_2519 string ? string.value() : "";
	}
}
