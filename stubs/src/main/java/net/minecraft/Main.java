// Stand-in for the game's client: a player at an anvil.
package net.minecraft;

import java.util.List;

import static net.minecraft.class_1802.*;

public class Main {
	public static void main(String[] args) {
		class_1706 anvil = new class_1706();
		class_1799 right = stack(args[1]);
		if (right.method_7909() == field_8448 && args.length > 3) {
			right.method_7977(class_2561.method_43470(args[3]));
		} else if (args.length > 3) {
			class_2499 pages = new class_2499();
			List.of(args).subList(3, args.length).forEach(page -> pages.add(class_2519.method_23256(page)));
			right.method_7948().method_10566("pages", pages);
		}
		anvil.method_7611(0).method_48931(stack(args[0]));
		anvil.method_7611(1).method_48931(right);
		anvil.field_7774 = args[2];
		anvil.updateResult();
		class_1799 output = anvil.method_7611(2).method_7677();
		System.out.println((output.method_7960() ? "no result" : output.method_7909().id() + " " + output.method_7969()) + ", level cost " + anvil.field_7770.method_17407());
	}

	private static class_1799 stack(String id) {
		// An id outside these three becomes a new item carrying that id, where the game's item
		// registry would give air instead.
		return new class_1799(List.of(field_8360, field_8674, field_8448).stream().filter(item -> item.id().equals(id)).findAny().orElse(new class_1792(id)));
	}
}
