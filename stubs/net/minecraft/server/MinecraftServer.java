// Stand-in for the Minecraft server, written from this mod's calls: its worlds, its game rules
// made from every registered rule's default, and a tick that runs the end-of-tick event.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_3218;

public class MinecraftServer {
	public final List<class_3218> worlds = new ArrayList<>();
	private final class_1928 gameRules = new class_1928();

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	public class_1928 method_3767() {
		return gameRules;
	}

	/**
	 * Fires only the end event and ticks no world.
	 */
	public void tick() {
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
