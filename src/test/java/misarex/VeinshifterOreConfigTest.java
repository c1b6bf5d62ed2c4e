/*
 * Checks how VeinshifterOreConfig.load reads, clamps and rewrites its JSON file. Each test writes
 * raw text with TestConfig, calls load, and then reads either the getters or the file that load
 * wrote back.
 */
package misarex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class VeinshifterOreConfigTest {
	static {
		System.setProperty("stub.gameDir", "target/test-game/config");
	}

	@Test
	void valuesInTheFileAreUsed() throws IOException {
		TestConfig.write("{\"convertToOre\": false, \"allowBedrockVeins\": true, \"bedrockVeinChance\": 0.5,"
				+ " \"minVeinSize\": 7, \"maxVeinSize\": 9, \"maxConnectedConversionSize\": 50}");
		VeinshifterOreConfig.load();
		assertFalse(VeinshifterOreConfig.shouldConvertToOre());
		assertTrue(VeinshifterOreConfig.shouldAllowBedrockVeins());
		assertEquals(0.5f, VeinshifterOreConfig.getBedrockVeinChance());
		assertEquals(7, VeinshifterOreConfig.getMinVeinSize());
		assertEquals(9, VeinshifterOreConfig.getMaxVeinSize());
		assertEquals(50, VeinshifterOreConfig.getMaxConnectedConversionSize());
	}

	@Test
	void outOfRangeValuesAreSanitizedAndWrittenBack() throws IOException {
		// Worked numbers: a chance of 3 is clamped to 1.0, a maxVeinSize of 10 below minVeinSize
		// 20 is raised to 20, and maxConnectedConversionSize 5 is raised to the same 20. The
		// corrected values are read from the rewritten file, not from the getters.
		TestConfig.write("{\"bedrockVeinChance\": 3, \"minVeinSize\": 20, \"maxVeinSize\": 10, \"maxConnectedConversionSize\": 5}");
		VeinshifterOreConfig.load();
		JsonObject written = JsonParser.parseString(Files.readString(TestConfig.file())).getAsJsonObject();
		assertEquals(1.0f, written.get("bedrockVeinChance").getAsFloat());
		assertEquals(20, written.get("minVeinSize").getAsInt());
		assertEquals(20, written.get("maxVeinSize").getAsInt());
		assertEquals(20, written.get("maxConnectedConversionSize").getAsInt());

		// Lower bounds: a negative chance becomes 0.0 and a minVeinSize of 0 becomes 1.
		TestConfig.write("{\"bedrockVeinChance\": -1, \"minVeinSize\": 0}");
		VeinshifterOreConfig.load();
		assertEquals(0.0f, VeinshifterOreConfig.getBedrockVeinChance());
		assertEquals(1, VeinshifterOreConfig.getMinVeinSize());
	}

	@Test
	void malformedOrEmptyFileFallsBackToDefaults() throws IOException {
		// Loading 40 first shows that the fallback after the truncated JSON is the default 15, not
		// the last good value.
		TestConfig.write("{\"minVeinSize\": 40}");
		VeinshifterOreConfig.load();
		TestConfig.write("{\"minVeinSize\": ");
		VeinshifterOreConfig.load();
		assertEquals(15, VeinshifterOreConfig.getMinVeinSize());

		// An empty file also falls back to the defaults, and the file is rewritten with all of
		// them, including maxVeinSize 200.
		TestConfig.write("");
		VeinshifterOreConfig.load();
		assertEquals(15, VeinshifterOreConfig.getMinVeinSize());
		assertEquals(200, JsonParser.parseString(Files.readString(TestConfig.file())).getAsJsonObject().get("maxVeinSize").getAsInt());
	}
}
