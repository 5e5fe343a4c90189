// Stand-in for Minecraft's item stack.
package net.minecraft;

import com.google.gson.Gson;

public class class_1799 {
	private final class_1792 item;
	private class_2487 nbt;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 method_7909() {
		return item;
	}

	/**
	 * Empty only for a null item; Minecraft also treats air or a zero count as empty.
	 */
	public boolean method_7960() {
		return item == null;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item);
		copy.nbt = nbt == null ? null : (class_2487) nbt.copy();
		return copy;
	}

	public class_2487 method_7969() {
		return nbt;
	}

	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	public class_2487 method_7911(String key) {
		class_2487 compound = method_7948().method_10562(key);
		nbt.method_10566(key, compound);
		return compound;
	}

	public void method_7977(class_2561 name) {
		method_7911("display").method_10566("Name", class_2519.method_23256(new Gson().toJson(name)));
	}
}
