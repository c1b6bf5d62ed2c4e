/*
 * Loads the mod through VeinshifterOreStart.loadMods, which creates the entrypoints named in
 * fabric.mod.json, then checks registrations, game-rule defaults, the written config, item-driven
 * vein conversion and biome-driven generation. The config file is deleted first, so loading writes
 * defaults. The item tests place vein blocks with the items and count on a later server tick to
 * convert them. The last test runs the features that BiomeModifications selects for each biome.
 */
package misarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.VeinshifterOreStart;

/** The jobs, through the entrypoints that fabric.mod.json names, on the stand-in server. */
class VeinshifterOreModTest {
	static {
		System.setProperty("stub.gameDir", "target/test-game/mod");
	}

	@BeforeAll
	static void loadTheMod() throws Exception {
		// Deleting the file before loading means the first test reads defaults freshly written by
		// load (minVeinSize 15, convertToOre true) instead of a file left by an earlier run.
		Files.deleteIfExists(TestConfig.file());
		VeinshifterOreStart.loadMods();
	}

	private static class_2960 id(String path) {
		return new class_2960(VeinshifterOre.MOD_ID, path);
	}

	/**
	 * Places the item's block at pos through method_7712, as using the item would; the returned
	 * result is ignored.
	 */
	private static void use(class_1792 item, class_1937 world, class_2338 pos) {
		((class_1747) item).method_7712(new class_1750(world, pos));
	}

	private static class_2248 at(class_1937 world, class_2338 pos) {
		return world.method_8320(pos).method_26204();
	}

	@Test
	void loadingWritesTheDefaultConfigAndRegistersEverythingUnderTheModId() throws Exception {
		JsonObject config = JsonParser.parseString(Files.readString(TestConfig.file())).getAsJsonObject();
		assertEquals(15, config.get("minVeinSize").getAsInt());
		assertTrue(config.get("convertToOre").getAsBoolean());
		assertEquals(id("misarex"), class_7923.field_41175.method_10221(VeinshifterOre.VEINSHIFTER_ORE_BLOCK));
		assertEquals(id("nether_misarex"), class_7923.field_41175.method_10221(VeinshifterOre.NETHER_VEINSHIFTER_ORE_BLOCK));
		assertEquals(id("misarex"), class_7923.field_41178.method_10221(VeinshifterOre.VEINSHIFTER_ORE_ITEM));
		assertEquals(id("nether_misarex"), class_7923.field_41178.method_10221(VeinshifterOre.NETHER_VEINSHIFTER_ORE_ITEM));
		assertEquals(id("veinshifter_ore_feature"), class_7923.field_41144.method_10221(VeinshifterOre.VEINSHIFTER_ORE_FEATURE));
		assertEquals(id("nether_veinshifter_ore_feature"), class_7923.field_41144.method_10221(VeinshifterOre.NETHER_VEINSHIFTER_ORE_FEATURE));
		// With no config file, DO_MODS_ORES defaults to true and DO_MANY_ORE_TYPES to false;
		// GameRuleDefaultsTest shows a config file reversing both.
		class_1928 rules = new MinecraftServer().method_3767();
		assertTrue(rules.method_8355(VeinshifterOre.DO_MODS_ORES));
		assertFalse(rules.method_8355(VeinshifterOre.DO_MANY_ORE_TYPES));
	}

	@Test
	void usingTheItemConvertsItsVeinOnTheNextTick() {
		MinecraftServer server = new MinecraftServer();
		class_3218 overworld = new class_3218(server, class_2246.field_10340, -64, 320, 1);
		// The nether vein sits at y 40 because that world's height range starts at 0.
		class_3218 nether = new class_3218(server, class_2246.field_10515, 0, 256, 2);
		overworld.method_8652(new class_2338(1, 0, 0), class_2246.field_10418.method_9564(), 3);
		nether.method_8652(new class_2338(1, 40, 0), class_2246.field_22109.method_9564(), 3);
		use(VeinshifterOre.VEINSHIFTER_ORE_ITEM, overworld, new class_2338(0, 0, 0));
		use(VeinshifterOre.VEINSHIFTER_ORE_ITEM, overworld, new class_2338(0, -1, 0));
		use(VeinshifterOre.NETHER_VEINSHIFTER_ORE_ITEM, nether, new class_2338(0, 40, 0));
		// Straight after use the block is still VEINSHIFTER_ORE_BLOCK, so conversion waits for the
		// tick.
		assertEquals(VeinshifterOre.VEINSHIFTER_ORE_BLOCK, at(overworld, new class_2338(0, 0, 0)));

		// One tick converts all three uses: (0,0,0) takes the neighbouring field_10418, (0,-1,0)
		// below zero becomes field_29219, and the nether block takes field_22109.
		server.tick();
		assertEquals(class_2246.field_10418, at(overworld, new class_2338(0, 0, 0)));
		assertEquals(class_2246.field_29219, at(overworld, new class_2338(0, -1, 0)));
		assertEquals(class_2246.field_22109, at(nether, new class_2338(0, 40, 0)));
	}

	@Test
	void aClientSidePlacementConvertsNothing() {
		MinecraftServer server = new MinecraftServer();
		class_3218 overworld = new class_3218(server, class_2246.field_10340, -64, 320, 1);
		class_2338 pos = new class_2338(5, 5, 5);
		// The item is used in a class_1937 built with true and no server, and then the same block
		// is set directly in the server's world. After a tick it is unchanged, so neither the
		// serverless use nor a bare block placement converts anything.
		use(VeinshifterOre.VEINSHIFTER_ORE_ITEM, new class_1937(class_2246.field_10340, -64, 320, 1, true), pos);
		overworld.method_8652(pos, VeinshifterOre.VEINSHIFTER_ORE_BLOCK.method_9564(), 3);
		server.tick();
		assertEquals(VeinshifterOre.VEINSHIFTER_ORE_BLOCK, at(overworld, pos));
	}

	@Test
	void worldGenerationPlacesEachVeinOnlyInItsOwnDimensionsBiomes() {
		MinecraftServer server = new MinecraftServer();
		class_3218 overworld = new class_3218(server, class_2246.field_10340, -64, 320, 1);
		class_3218 nether = new class_3218(server, class_2246.field_10515, 0, 256, 2);
		class_2338 origin = new class_2338(0, 64, 0);

		// generate returns the ids of the feature types that ran. A biome built with true selects
		// only the overworld feature, and one built with false and tagged class_6908.field_36518
		// selects only the nether one; each run must also leave blocks other than the fill.
		assertEquals(List.of(id("veinshifter_ore_feature")), BiomeModifications.generate(new class_1959(true), overworld, origin));
		assertFalse(VeinshifterOreStart.placed(overworld, origin, class_2246.field_10340).isEmpty());
		class_1959 netherBiome = new class_1959(false, class_6908.field_36518);
		assertEquals(List.of(id("nether_veinshifter_ore_feature")), BiomeModifications.generate(netherBiome, nether, origin));
		assertFalse(VeinshifterOreStart.placed(nether, origin, class_2246.field_10515).isEmpty());
	}
}
