// Stand-in for a Minecraft class, written from this mod's calls: a biome tag, empty until the
// host adds biomes to it.
package net.minecraft;

public final class class_6908 {
	public static final class_6862<class_1959> field_36518 = new class_6862<>();
}
