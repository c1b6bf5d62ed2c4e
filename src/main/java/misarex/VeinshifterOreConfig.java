/*
 * Keeps the mod's tunable settings in one pretty-printed JSON file in the loader's config
 * directory and exposes them through static getters. load reads the file if it exists and falls
 * back to defaults on a read or parse error. It then clamps the values and writes the result back,
 * so a missing file gets created and keys absent from it keep their field defaults. Until load
 * runs, every getter returns the built-in defaults.
 */
package misarex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class VeinshifterOreConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir()
			.resolve("misarex.json");
	/**
	 * Replaced as a whole by load and never modified anywhere else.
	 */
	private static ConfigData config = new ConfigData();

	private VeinshifterOreConfig() {
	}

	public static void load() {
		if (Files.exists(CONFIG_PATH)) {
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
				ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
				// Gson yields null for an empty file, and in that case the current defaults are
				// kept.
				if (loaded != null) {
					config = loaded;
				}
			} catch (IOException | JsonSyntaxException exception) {
				VeinshifterOre.LOGGER.error("Failed to load config, using defaults", exception);
				config = new ConfigData();
			}
		}

		// Sanitizing runs on both loaded and default data. The save afterward puts the clamped
		// values on disk.
		config.sanitize();
		save();
	}

	private static void save() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(config, writer);
			}
		} catch (IOException exception) {
			// A failed save is only logged, and the in-memory config stays in use.
			VeinshifterOre.LOGGER.error("Failed to save config", exception);
		}
	}

	public static boolean shouldConvertToOre() {
		return config.convertToOre;
	}

	public static boolean shouldAllowBedrockVeins() {
		return config.allowBedrockVeins;
	}

	public static float getBedrockVeinChance() {
		return config.bedrockVeinChance;
	}

	public static int getMinVeinSize() {
		return config.minVeinSize;
	}

	public static int getMaxVeinSize() {
		return config.maxVeinSize;
	}

	public static int getMaxConnectedConversionSize() {
		return config.maxConnectedConversionSize;
	}

	public static boolean shouldIncludeModdedOres() {
		return config.includeModdedOresByDefault;
	}

	public static boolean shouldAllowManyOreTypes() {
		return config.allowManyOreTypesByDefault;
	}

	private static final class ConfigData {
		private boolean convertToOre = true;
		private boolean allowBedrockVeins = false;
		private float bedrockVeinChance = 0.08f;
		private int minVeinSize = 15;
		private int maxVeinSize = 200;
		private int maxConnectedConversionSize = 512;
		private boolean includeModdedOresByDefault = true;
		private boolean allowManyOreTypesByDefault = false;

		/**
		 * Clamps the chance to the range 0 to 1 and orders the sizes so that 1 ≤ minVeinSize ≤
		 * maxVeinSize ≤ maxConnectedConversionSize. For example, min 0, max -5 and connected 10
		 * become 1, 1 and 10. The feature's random size range depends on max ≥ min.
		 */
		private void sanitize() {
			if (bedrockVeinChance < 0.0f) bedrockVeinChance = 0.0f;
			else if (bedrockVeinChance > 1.0f) bedrockVeinChance = 1.0f;
			if (minVeinSize < 1) minVeinSize = 1;
			// Must follow the minVeinSize clamp so that it compares against the corrected minimum.
			if (maxVeinSize < minVeinSize) maxVeinSize = minVeinSize;
			if (maxConnectedConversionSize < maxVeinSize) maxConnectedConversionSize = maxVeinSize;
		}
	}
}
