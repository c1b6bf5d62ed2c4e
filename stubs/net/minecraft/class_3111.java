// Stand-in for a Minecraft class, written from this mod's calls: the empty feature config.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_3111 {
	public static final Codec<class_3111> field_24893 = new Codec<>() {
	};
}
