// Stand-in for a Minecraft class, written from this mod's calls: a server-side world, which
// joins its server's worlds when made.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_2248 fill, int bottomY, int topY, long seed) {
		super(fill, bottomY, topY, seed, false);
		this.server = server;
		if (server != null) server.worlds.add(this);
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	@Override
	public class_3218 method_8410() {
		return this;
	}
}
