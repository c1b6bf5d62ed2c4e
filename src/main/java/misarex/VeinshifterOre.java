/*
 * Registers an overworld and a nether ore block, an item for each, and two vein-generating
 * features, then adds the placed features to overworld and nether biomes and runs an end-of-tick
 * pass that converts queued ore positions. The static initializer loads the config before the two
 * boolean game rules are created, because their defaults are read from it. scheduleConversion can
 * be called from any thread. Queued positions wait until the end of the next server tick, where
 * each is checked in every world. Any position that still holds one of the two ore blocks is
 * handed to VeinshifterOreBlock.convertVein with the current config and game-rule flags.
 */
package misarex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import misarex.block.VeinshifterOreBlock;
import misarex.item.VeinshifterOreItem;

public class VeinshifterOre implements ModInitializer {
	/**
	 * Namespaces every identifier registered below and both placed-feature keys, so changing it
	 * renames all of them.
	 */
	public static final String MOD_ID = "veinshifter-ore-oinqe6km";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * These are assigned only in onInitialize and stay null before it, so any code that reads them
	 * must run after mod initialization.
	 */
	public static class_2248 VEINSHIFTER_ORE_BLOCK;
	public static class_2248 NETHER_VEINSHIFTER_ORE_BLOCK;
	public static class_1792 VEINSHIFTER_ORE_ITEM;
	public static class_1792 NETHER_VEINSHIFTER_ORE_ITEM;
	public static class_3031<class_3111> VEINSHIFTER_ORE_FEATURE;
	public static class_3031<class_3111> NETHER_VEINSHIFTER_ORE_FEATURE;
	/**
	 * Only keys are built here. The placed features they name are resolved by id when the biome
	 * modifications below apply them, and onInitialize registers no placed feature itself.
	 */
	public static final class_5321<class_6796> VEINSHIFTER_ORE_PLACED_KEY = class_5321.method_29179(
			class_7924.field_41245,
			new class_2960(MOD_ID, "veinshifter_ore_placed")
	);
	public static final class_5321<class_6796> NETHER_VEINSHIFTER_ORE_PLACED_KEY = class_5321.method_29179(
			class_7924.field_41245,
			new class_2960(MOD_ID, "nether_veinshifter_ore_placed")
	);
	static {
		// Static initializers run in textual order, so this must stay above DO_MODS_ORES and
		// DO_MANY_ORE_TYPES, whose default values come from the loaded config.
		VeinshifterOreConfig.load();
	}

	/**
	 * Its starting value comes from the config, and it is read per server through
	 * shouldUseModdedOres.
	 */
	public static final class_1928.class_4313<class_1928.class_4310> DO_MODS_ORES = GameRuleRegistry.register(
			"domodsores",
			class_1928.class_5198.field_24098,
			GameRuleFactory.createBooleanRule(VeinshifterOreConfig.shouldIncludeModdedOres())
	);
	public static final class_1928.class_4313<class_1928.class_4310> DO_MANY_ORE_TYPES = GameRuleRegistry.register(
			"domanyoretypes",
			class_1928.class_5198.field_24098,
			GameRuleFactory.createBooleanRule(VeinshifterOreConfig.shouldAllowManyOreTypes())
	);
	/**
	 * Shared between callers of scheduleConversion and the server thread that drains it. Entries
	 * carry a position only, with no world attached.
	 */
	private static final ConcurrentLinkedQueue<class_2338> PENDING_CONVERSIONS = new ConcurrentLinkedQueue<>();

	public static void scheduleConversion(class_2338 pos) {
		// Duplicates are not filtered. A position queued twice is processed twice in one tick, but
		// the second pass acts only if the block there is still an ore block.
		PENDING_CONVERSIONS.add(pos.method_10062());
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Veinshifter Ore Mod!");
		
		// Create the Veinshifter ore block
		class_2960 blockId = new class_2960(MOD_ID, "misarex");
		// The false flag here and the true flag on the nether block are the same variant flags
		// that convertVein receives for each block in the tick handler.
		VEINSHIFTER_ORE_BLOCK = class_2378.method_10230(
			class_7923.field_41175,
			blockId,
			new VeinshifterOreBlock(
				class_4970.class_2251.method_9630(class_2246.field_10340)
					.method_9629(3.0f, 3.0f)
					.method_29292(),
				false
			)
		);

		// Create the Nether Veinshifter ore block
		class_2960 netherBlockId = new class_2960(MOD_ID, "nether_misarex");
		NETHER_VEINSHIFTER_ORE_BLOCK = class_2378.method_10230(
			class_7923.field_41175,
			netherBlockId,
			new VeinshifterOreBlock(
				class_4970.class_2251.method_9630(class_2246.field_10515)
					.method_9629(3.0f, 3.0f)
					.method_29292(),
				true
			)
		);

		// Create the Veinshifter ore item
		class_2960 itemId = new class_2960(MOD_ID, "misarex");
		// Shares the block's id but lives in the item registry, so the ids don't collide.
		VEINSHIFTER_ORE_ITEM = class_2378.method_10230(
			class_7923.field_41178,
			itemId,
			new VeinshifterOreItem(
				VEINSHIFTER_ORE_BLOCK,
				new class_1792.class_1793()
			)
		);

		class_2960 netherItemId = new class_2960(MOD_ID, "nether_misarex");
		NETHER_VEINSHIFTER_ORE_ITEM = class_2378.method_10230(
			class_7923.field_41178,
			netherItemId,
			new VeinshifterOreItem(
				NETHER_VEINSHIFTER_ORE_BLOCK,
				new class_1792.class_1793()
			)
		);

		VEINSHIFTER_ORE_FEATURE = class_2378.method_10230(
			class_7923.field_41144,
			new class_2960(MOD_ID, "veinshifter_ore_feature"),
			new VeinshifterOreFeature(class_3111.field_24893, false)
		);
		NETHER_VEINSHIFTER_ORE_FEATURE = class_2378.method_10230(
			class_7923.field_41144,
			new class_2960(MOD_ID, "nether_veinshifter_ore_feature"),
			new VeinshifterOreFeature(class_3111.field_24893, true)
		);

		// Add the ore veins to overworld and nether generation
		BiomeModifications.addFeature(
				BiomeSelectors.foundInOverworld(),
				class_2893.class_2895.field_13176,
				VEINSHIFTER_ORE_PLACED_KEY
		);
		// Nether veins go only to biomes carrying this tag, while overworld veins use the
		// overworld selector above.
		BiomeModifications.addFeature(
				context -> context.hasTag(class_6908.field_36518),
				class_2893.class_2895.field_13176,
				NETHER_VEINSHIFTER_ORE_PLACED_KEY
		);

		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Most ticks have nothing queued and leave here.
			if (PENDING_CONVERSIONS.isEmpty()) return;
			// Draining into a list first lets one batch be tested against every world. Positions
			// queued during processing wait for the next tick.
			List<class_2338> toProcess = new ArrayList<>();
			class_2338 pos;
			while ((pos = PENDING_CONVERSIONS.poll()) != null) toProcess.add(pos);

			// Because the queue records no dimension, each position is tested in every world and
			// converts in each world where that spot holds an ore block.
			for (class_3218 world : server.method_3738()) {
				for (class_2338 convertPos : toProcess) {
					// The overworld block is tested first, and a position can match at most one
					// branch.
					if (world.method_8320(convertPos).method_27852(VEINSHIFTER_ORE_BLOCK)) {
						VeinshifterOreBlock.convertVein(
								world,
								convertPos,
								VEINSHIFTER_ORE_BLOCK,
								false,
								VeinshifterOreConfig.shouldConvertToOre(),
								shouldUseModdedOres(world.method_8503()),
								shouldUseManyOreTypes(world.method_8503())
						);
					} else if (world.method_8320(convertPos).method_27852(NETHER_VEINSHIFTER_ORE_BLOCK)) {
						VeinshifterOreBlock.convertVein(
								world,
								convertPos,
								NETHER_VEINSHIFTER_ORE_BLOCK,
								true,
								VeinshifterOreConfig.shouldConvertToOre(),
								shouldUseModdedOres(world.method_8503()),
								shouldUseManyOreTypes(world.method_8503())
						);
					}
				}
			}
		});
	}

	/**
	 * Returns false for a null server instead of reading the game rule.
	 */
	public static boolean shouldUseModdedOres(MinecraftServer server) {
		return server != null && server.method_3767().method_8355(DO_MODS_ORES);
	}

	public static boolean shouldUseManyOreTypes(MinecraftServer server) {
		return server != null && server.method_3767().method_8355(DO_MANY_ORE_TYPES);
	}
}
