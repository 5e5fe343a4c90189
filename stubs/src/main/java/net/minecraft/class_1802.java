// Stand-in for Minecraft's items.
package net.minecraft;

public class class_1802 {
	/**
	 * Only three items, with ids lacking the minecraft namespace.
	 */
	public static final class_1792 field_8360 = new class_1792("written_book");
	public static final class_1792 field_8674 = new class_1792("writable_book");
	public static final class_1792 field_8448 = new class_1792("name_tag");
}
