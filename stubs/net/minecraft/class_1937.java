// Stand-in for a Minecraft class, written from this mod's calls: a world, block states over a
// fill block between a bottom Y and a top Y (exclusive), on the server or the client side.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final class_2680 fill;
	private final int bottomY;
	private final int topY;
	private final class_5819 random;
	private final boolean client;

	public class_1937(class_2248 fill, int bottomY, int topY, long seed, boolean client) {
		this.fill = fill.method_9564();
		this.bottomY = bottomY;
		this.topY = topY;
		this.random = new class_5819(seed);
		this.client = client;
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, fill);
	}

	/** Refuses, answering false, a position outside the heights. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (pos.method_10264() < bottomY || pos.method_10264() >= topY) return false;
		// Flags are ignored here; in Minecraft they choose block updates and client sync.
		states.put(pos.method_10062(), state);
		return true;
	}

	public int method_31607() {
		return bottomY;
	}

	public int method_31600() {
		return topY;
	}

	public class_5819 method_8409() {
		return random;
	}

	public boolean method_8608() {
		return client;
	}
}
