/*
 * Drives the stub anvil through the engraving rules: each test fills the two input slots and the
 * rename text, runs updateResult and compares the output's NBT and level cost as one string. Books
 * are built as NBT page lists, a name tag carries its display name, and the config test writes the
 * JSON5 file itself before loading it.
 */
package com.dorlero;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import java.nio.file.*;
import java.util.List;

import static com.dorlero.Engravings.CONFIG;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

class EngravingsTest {
	private final class_1706 anvil = new class_1706();
	private final class_1799 sword = new class_1799(new class_1792("sword"));
	private final class_1799 tag = new class_1799(field_8448);

	/**
	 * Returns "<nbt> cost <level>"; an empty output has null NBT, so no result reads "null cost
	 * 0".
	 */
	private String use(class_1799 left, class_1799 right, String name) {
		anvil.method_7611(0).method_48931(left);
		anvil.method_7611(1).method_48931(right);
		anvil.field_7774 = name;
		anvil.updateResult();
		return anvil.method_7611(2).method_7677().method_7969() + " cost " + anvil.field_7770.method_17407();
	}

	private static class_1799 book(class_1792 item, String... pages) {
		class_1799 book = new class_1799(item);
		class_2499 list = new class_2499();
		List.of(pages).forEach(page -> list.add(class_2519.method_23256(page)));
		book.method_7948().method_10566("pages", list);
		return book;
	}

	@Test
	void configReadsEditedCostsAndSavesSetOnes() throws Exception {
		Path file = Path.of("config", "engravings-config.json5");
		// The config folder must already exist, since writeString creates no folders; the file is
		// deleted in the finally block.
		Files.writeString(file, "{baseLoreCost: 2, pageLoreCost: 3, tagNameCost: -1, tagApplyCost: 4}");
		try {
			EngravingsConfig config = EngravingsConfig.createAndLoad();
			assertEquals(List.of(2, 3, -1, 4), List.of(config.baseLoreCost(), config.pageLoreCost(), config.tagNameCost(), config.tagApplyCost()));
			config.tagApplyCost(7);
			// A fresh load must read 7, so the setter has to have written the file.
			assertEquals(7, EngravingsConfig.createAndLoad(builder -> {}).tagApplyCost());
		} finally {
			Files.delete(file);
		}
	}

	@Test
	void engravesPagesAsLore() {
		// The sword already holds lore from an "old" page, and the expected lore lacks it, so
		// engraving replaces lore rather than appending to it.
		sword.method_7911("display").method_10566("Lore", book(field_8674, "old").method_7969().method_10554("pages", 8));
		assertEquals("{display={Lore=[{\"text\":\"one\"}, {\"text\":\"say \\\"hi\\\"\"}], Name={\"text\":\"Blade\"}}} cost 2", use(sword, book(field_8674, "one", "say \"hi\""), "Blade"));
	}

	@Test
	void namesTagAfterFirstPage() {
		assertEquals("{display={Name={\"text\":\"Max\"}}} cost 1", use(tag, book(field_8360, "{\"text\":\"Max\"}", "2"), ""), "a cost of 0 is shown as 1");
	}

	@Test
	void passesTagNameOn() {
		// With JUnit's default of a new instance per test, this name does not reach the other
		// tests.
		tag.method_7977(class_2561.method_43470("Rex"));
		assertEquals("{display={Name={\"text\":\"Rex\"}}} cost 1", use(sword, tag, ""));
	}

	@Test
	void negativeCostsAndMissingPagesLeaveNoResult() {
		assertEquals("null cost 0", use(sword, new class_1799(field_8674), "Blade"));
		assertEquals("null cost 0", use(tag, new class_1799(field_8360), ""));
		// CONFIG is static and shared, so the finally block restores 1, 0 and 1 before any other
		// test runs.
		CONFIG.pageLoreCost(-1);
		CONFIG.tagNameCost(-1);
		CONFIG.tagApplyCost(-1);
		try {
			assertEquals("null cost 0", use(sword, book(field_8360, "a"), ""));
			assertEquals("null cost 0", use(tag, book(field_8360, "a"), ""));
			tag.method_7977(class_2561.method_43470("Rex"));
			assertEquals("null cost 0", use(sword, tag, ""));
		} finally {
			CONFIG.pageLoreCost(1);
			CONFIG.tagNameCost(0);
			CONFIG.tagApplyCost(1);
		}
	}
}
