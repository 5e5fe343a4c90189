// Stand-in for Minecraft's NBT element.
package net.minecraft;

public interface class_2520 {
	int type();

	class_2520 copy();
}
