// Stand-in for the Fabric loader's FabricLoader; not the real loader. The game directory is the
// working directory, or the folder that the system property stub.gameDir names.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of(System.getProperty("stub.gameDir", ".")).resolve("config");
	}
}
