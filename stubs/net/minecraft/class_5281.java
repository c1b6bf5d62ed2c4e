// Stand-in for a Minecraft interface, written from this mod's calls: the world that a feature
// generates in.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_5281 {
	MinecraftServer method_8503();

	class_3218 method_8410();

	int method_31607();

	int method_31600();

	class_2680 method_8320(class_2338 pos);

	boolean method_8652(class_2338 pos, class_2680 state, int flags);
}
