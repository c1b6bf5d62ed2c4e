package misarex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1928;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import host.VeinshifterOreStart;

/** Alone in its JVM (see the pom), so the mod's classes first load here, after the file is written. */
class GameRuleDefaultsTest {
	static {
		// Set first, so this class's config lands in its own folder.
		System.setProperty("stub.gameDir", "target/test-game/rule-defaults");
	}

	@Test
	void theConfigFileGivesTheGameRulesTheirDefaults() throws Exception {
		TestConfig.write("{\"includeModdedOresByDefault\": false, \"allowManyOreTypesByDefault\": true}");
		VeinshifterOreStart.loadMods();
		// A new rule set holds the defaults fixed when loadMods registered the rules.
		class_1928 rules = new MinecraftServer().method_3767();
		assertFalse(rules.method_8355(VeinshifterOre.DO_MODS_ORES));
		assertTrue(rules.method_8355(VeinshifterOre.DO_MANY_ORE_TYPES));
	}
}
