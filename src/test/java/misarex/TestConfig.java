package misarex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** The config file of the game directory that each test class names before the mod's classes load. */
final class TestConfig {
	static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("misarex.json");
	}

	static void write(String json) throws IOException {
		// The test game directory may not exist yet, and writeString creates no folders.
		Files.createDirectories(file().getParent());
		Files.writeString(file(), json);
	}
}
