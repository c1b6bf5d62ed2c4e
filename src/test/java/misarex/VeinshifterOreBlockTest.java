/*
 * Drives VeinshifterOreBlock's vein conversion and ore-pool helpers on small worlds filled with
 * one block, then checks which block each vein position became. The @BeforeAll step writes and
 * loads a config that caps conversion at five connected blocks before any test runs. Each
 * conversion test builds a world, puts marker blocks beside the vein and calls convertVein from
 * the origin with its own mix of the nether, to-ore and many-types flags. The last test registers
 * extra blocks under a testmod namespace and tags some of them, to check the modded-ore rules and
 * the pools built from them.
 */
package misarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import misarex.block.VeinshifterOreBlock;

class VeinshifterOreBlockTest {
	static {
		// Sets the game directory before the config is read, so this class writes and reads its
		// config file in its own folder, apart from the other test classes.
		System.setProperty("stub.gameDir", "target/test-game/block");
	}

	/**
	 * A single block instance serves as the vein in every test; convertVein is handed it as the
	 * block to follow from the origin.
	 */
	private static final class_2248 VEIN = new VeinshifterOreBlock(class_4970.class_2251.method_9630(class_2246.field_10340), false);

	@BeforeAll
	static void capConversionAtFive() throws IOException {
		// The test conversionStopsAtTheConfiguredConnectedSize relies on the connected cap of 5.
		// Min and max vein size stay at or below it because the config test shows a cap below
		// minVeinSize being raised to it (min 20 turned a cap of 5 into 20). load must follow
		// write, since the values come from the file.
		TestConfig.write("{\"minVeinSize\": 1, \"maxVeinSize\": 5, \"maxConnectedConversionSize\": 5}");
		VeinshifterOreConfig.load();
	}

	private static class_3218 worldWithVein(class_2248 fill, class_2338... vein) {
		// The null first argument gives a world without a server, which the direct convertVein
		// calls here do without; the mod test passes one where a tick is needed.
		class_3218 world = new class_3218(null, fill, -64, 320, 1);
		for (class_2338 pos : vein) world.method_8652(pos, VEIN.method_9564(), 3);
		return world;
	}

	private static void put(class_3218 world, class_2338 pos, class_2248 block) {
		world.method_8652(pos, block.method_9564(), 3);
	}

	private static class_2248 at(class_3218 world, int x, int y, int z) {
		return world.method_8320(new class_2338(x, y, z)).method_26204();
	}

	/**
	 * Every conversion starts at (0,0,0), so each test's vein has to include the origin; the
	 * argument between toOre and manyTypes is false in every call.
	 */
	private static void convert(class_3218 world, boolean nether, boolean toOre, boolean manyTypes) {
		VeinshifterOreBlock.convertVein(world, new class_2338(0, 0, 0), VEIN, nether, toOre, false, manyTypes);
	}

	@Test
	void oneOreTypeAnchoredByANeighbourTakesItsDeepslateFormBelowZero() {
		// The vein runs from y 1 down to y -1, and field_10418 touches it only at y 1. With one
		// ore type that ore fills the whole vein, except the y -1 block below zero, which gets
		// field_29219.
		class_3218 world = worldWithVein(class_2246.field_10340, new class_2338(0, 1, 0), new class_2338(0, 0, 0), new class_2338(0, -1, 0));
		put(world, new class_2338(1, 1, 0), class_2246.field_10418);
		convert(world, false, true, false);
		assertEquals(class_2246.field_10418, at(world, 0, 1, 0));
		assertEquals(class_2246.field_10418, at(world, 0, 0, 0));
		assertEquals(class_2246.field_29219, at(world, 0, -1, 0));
	}

	@Test
	void withoutConversionToOreANetherVeinBecomesNetherBase() {
		// With toOre false, the neighbouring field_22109 is not copied: the single vein block
		// becomes field_10515.
		class_3218 world = worldWithVein(class_2246.field_10340, new class_2338(0, 0, 0));
		put(world, new class_2338(1, 0, 0), class_2246.field_22109);
		convert(world, true, false, false);
		assertEquals(class_2246.field_10515, at(world, 0, 0, 0));
	}

	@Test
	void aVeinTouchingField9987BecomesField9987Whole() {
		// Even with manyTypes on, a field_9987 neighbour beside (0,0,0) alone takes over both vein
		// blocks, unlike the per-block choice in the next test.
		class_3218 world = worldWithVein(class_2246.field_10340, new class_2338(0, 0, 0), new class_2338(0, -1, 0));
		put(world, new class_2338(1, 0, 0), class_2246.field_9987);
		convert(world, false, true, true);
		assertEquals(class_2246.field_9987, at(world, 0, 0, 0));
		assertEquals(class_2246.field_9987, at(world, 0, -1, 0));
	}

	@Test
	void manyOreTypesGiveEachBlockTheOreBesideIt() {
		// The two vein blocks sit between field_10571 at x -1 and field_10212 at x 2, so each one
		// copies its own neighbour instead of one ore filling the vein.
		class_3218 world = worldWithVein(class_2246.field_10340, new class_2338(0, 0, 0), new class_2338(1, 0, 0));
		put(world, new class_2338(-1, 0, 0), class_2246.field_10571);
		put(world, new class_2338(2, 0, 0), class_2246.field_10212);
		convert(world, false, true, true);
		assertEquals(class_2246.field_10571, at(world, 0, 0, 0));
		assertEquals(class_2246.field_10212, at(world, 1, 0, 0));
	}

	/** Without conversion to ore the overworld base stone is placed. */
	@Test
	void conversionStopsAtTheConfiguredConnectedSize() {
		// The world starts with no vein; ten VEIN blocks are then laid on x 0..9. With the cap of
		// 5, x 0..4 convert (x 4 becomes field_10340) and x 5 is still VEIN, so the cut falls
		// right after the fifth block.
		class_3218 world = worldWithVein(class_2246.field_10340);
		for (int x = 0; x < 10; x++) put(world, new class_2338(x, 0, 0), VEIN);
		convert(world, false, false, false);
		assertEquals(class_2246.field_10340, at(world, 4, 0, 0));
		assertEquals(VEIN, at(world, 5, 0, 0));
	}

	@Test
	void netherVeinTakesTheNetherOreBesideItOrOneFromTheNetherPool() {
		// field_22109 touches only the y 0 block, yet the y -1 block gets it too, because the ore
		// fills the connected vein.
		class_3218 world = worldWithVein(class_2246.field_10515, new class_2338(0, 0, 0), new class_2338(0, -1, 0));
		put(world, new class_2338(1, 0, 0), class_2246.field_22109);
		convert(world, true, true, false);
		assertEquals(class_2246.field_22109, at(world, 0, -1, 0));

		// With no ore beside it, the block has to come from NETHER_ORES; the test checks only
		// membership, not which member is picked.
		class_3218 bare = worldWithVein(class_2246.field_10515, new class_2338(0, 0, 0));
		convert(bare, true, true, false);
		assertTrue(List.of(VeinshifterOreBlock.NETHER_ORES).contains(at(bare, 0, 0, 0)));
	}

	@Test
	void moddedOresMustBeTaggedAndNamedAsOresOfTheirDimension() {
		// Four tagged blocks and one untagged block, so the asserts can tell the tag rule apart
		// from the name rule.
		class_2248 ruby = register("ruby_ore", true);
		class_2248 netherRuby = register("nether_ruby_ore", true);
		class_2248 deepslateQuartz = register("deepslate_quartz_ore", true);
		class_2248 rubyBlock = register("ruby_block", true);
		class_2248 untagged = register("sapphire_ore", false);

		// The asserts give the rules: ruby_ore counts only outside the nether, nether_ruby_ore
		// only in the nether, deepslate_quartz_ore in both, and ruby_block (not named as an ore)
		// and untagged sapphire_ore in neither.
		assertTrue(VeinshifterOreBlock.isCompatibleModdedOre(ruby, false));
		assertFalse(VeinshifterOreBlock.isCompatibleModdedOre(ruby, true));
		assertTrue(VeinshifterOreBlock.isCompatibleModdedOre(netherRuby, true));
		assertFalse(VeinshifterOreBlock.isCompatibleModdedOre(netherRuby, false));
		assertTrue(VeinshifterOreBlock.isCompatibleModdedOre(deepslateQuartz, false));
		assertTrue(VeinshifterOreBlock.isCompatibleModdedOre(deepslateQuartz, true));
		assertFalse(VeinshifterOreBlock.isCompatibleModdedOre(rubyBlock, false));
		assertFalse(VeinshifterOreBlock.isCompatibleModdedOre(untagged, false));

		// Without modded ores the pool has 8 entries; with them the overworld pool has 10,
		// including ruby and deepslateQuartz. The nether pool must equal exactly three built-in
		// blocks followed by netherRuby and deepslateQuartz, in that order.
		assertEquals(8, VeinshifterOreBlock.getOrePool(null, false, false).size());
		List<class_2248> overworldPool = VeinshifterOreBlock.getOrePool(null, false, true);
		assertEquals(10, overworldPool.size());
		assertTrue(overworldPool.containsAll(List.of(ruby, deepslateQuartz)));
		assertEquals(List.of(class_2246.field_10213, class_2246.field_23077, class_2246.field_22109, netherRuby, deepslateQuartz),
				VeinshifterOreBlock.getOrePool(null, true, true));
	}

	/**
	 * Registers a plain block as testmod:<path> and, when tagged, adds it directly to the values
	 * of class_3481.field_33715, which is where isCompatibleModdedOre looks for the tag.
	 */
	private static class_2248 register(String path, boolean tagged) {
		class_2248 block = class_2378.method_10230(class_7923.field_41175, new class_2960("testmod", path),
				new class_2248(class_4970.class_2251.method_9630(class_2246.field_10340)));
		if (tagged) class_3481.field_33715.values.add(block);
		return block;
	}
}
