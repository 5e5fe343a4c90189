// Stand-in for Minecraft's anvil screen handler; vanilla's own result is not rebuilt.
package net.minecraft;

public class class_1706 {
	private final class_1735[] slots = {new class_1735(), new class_1735(), new class_1735()};
	public class_3915 field_7770 = new class_3915();
	public String field_7774 = "";

	public class_1735 method_7611(int index) {
		return slots[index];
	}

	public void updateResult() {
		slots[2].method_48931(new class_1799(null));
		field_7770.method_17404(0);
	}
}
