// Stand-in for a Minecraft class, written from this mod's calls: where and how a feature runs.
package net.minecraft;

public class class_5821<FC> {
	private final class_5281 world;
	private final class_5819 random;
	private final class_2338 origin;

	public class_5821(class_5281 world, class_5819 random, class_2338 origin) {
		this.world = world;
		this.random = random;
		this.origin = origin;
	}

	public class_5281 method_33652() {
		return world;
	}

	public class_5819 method_33654() {
		return random;
	}

	public class_2338 method_33655() {
		return origin;
	}
}
