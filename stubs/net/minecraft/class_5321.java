// Stand-in for a Minecraft class, written from this mod's calls: a key naming an entry of a
// registry.
package net.minecraft;

public final class class_5321<T> {
	public final class_2960 id;

	class_5321(class_2960 id) {
		this.id = id;
	}

	/**
	 * Drops the registry, which Minecraft keys keep.
	 */
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_5321<>(id);
	}
}
