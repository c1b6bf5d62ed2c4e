/*
 * Runs VeinshifterOreFeature once at the origin of small worlds, then uses
 * VeinshifterOreStart.placed to count every block other than the fill within 16 blocks. The tests
 * check the vein's size, which blocks may be replaced, and where field_9987 veins appear. Each
 * test writes and loads its own config before generating.
 */
package misarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_5821;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import host.VeinshifterOreStart;
import misarex.block.VeinshifterOreBlock;

class VeinshifterOreFeatureTest {
	static {
		System.setProperty("stub.gameDir", "target/test-game/feature");
	}

	private static final class_2338 ORIGIN = new class_2338(0, 0, 0);

	/**
	 * Builds the feature from class_3111.field_24893 and the nether flag, and runs it through
	 * method_13151 with the world, the world's method_8409 value and ORIGIN. The placed blocks
	 * come back as a map from block id to count.
	 */
	private static Map<String, Integer> generate(boolean nether, class_3218 world, class_2248 fill) {
		new VeinshifterOreFeature(class_3111.field_24893, nether).method_13151(new class_5821<>(world, world.method_8409(), ORIGIN));
		return VeinshifterOreStart.placed(world, ORIGIN, fill);
	}

	private static String name(class_2248 block) {
		return class_7923.field_41175.method_10221(block).toString();
	}

	@Test
	void veinSizeStaysBetweenTheConfiguredMinimumAndMaximum() throws IOException {
		TestConfig.write("{\"minVeinSize\": 20, \"maxVeinSize\": 30}");
		VeinshifterOreConfig.load();
		// The world and the fill are both field_10340, so every counted block was placed by the
		// feature, and the sum of the counts is the vein's size.
		int placed = generate(false, new class_3218(null, class_2246.field_10340, -64, 320, 3), class_2246.field_10340)
				.values().stream().mapToInt(Integer::intValue).sum();
		assertTrue(placed >= 20 && placed <= 30, placed + " blocks placed");
	}

	@Test
	void onlyReplaceableBlocksAreReplaced() throws IOException {
		TestConfig.write("{}");
		VeinshifterOreConfig.load();
		// A 5x5x5 cube of field_10515 surrounds the origin. All 125 of those blocks must survive,
		// and something else must still have been placed, so the feature changed only the
		// field_10340 around the cube.
		class_3218 world = new class_3218(null, class_2246.field_10340, -64, 320, 3);
		for (int x = -2; x <= 2; x++) {
			for (int y = -2; y <= 2; y++) {
				for (int z = -2; z <= 2; z++) world.method_8652(new class_2338(x, y, z), class_2246.field_10515.method_9564(), 3);
			}
		}
		Map<String, Integer> placed = generate(false, world, class_2246.field_10340);
		assertEquals(125, placed.remove(name(class_2246.field_10515)));
		assertFalse(placed.isEmpty());
	}

	@Test
	void field9987VeinsComeAtChanceOneInTheOverworldOnly() throws IOException {
		TestConfig.write("{\"allowBedrockVeins\": true, \"bedrockVeinChance\": 1.0}");
		VeinshifterOreConfig.load();
		// At chance 1.0 the overworld's only non-fill block is field_9987. The nether world,
		// generated under the same config, must hold only NETHER_ORES members, so the chance does
		// not reach nether veins.
		Map<String, Integer> overworld = generate(false, new class_3218(null, class_2246.field_10340, -64, 320, 3), class_2246.field_10340);
		assertEquals(List.of(name(class_2246.field_9987)), List.copyOf(overworld.keySet()));

		Map<String, Integer> nether = generate(true, new class_3218(null, class_2246.field_10515, 0, 256, 3), class_2246.field_10515);
		assertFalse(nether.isEmpty());
		List<String> netherOres = List.of(VeinshifterOreBlock.NETHER_ORES).stream().map(VeinshifterOreFeatureTest::name).toList();
		assertTrue(netherOres.containsAll(nether.keySet()), nether.toString());
	}
}
