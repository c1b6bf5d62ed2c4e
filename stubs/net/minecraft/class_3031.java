// Stand-in for a Minecraft class, written from this mod's calls: a world-generation feature.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_3031<FC> {
	/**
	 * Ignores the codec, which Minecraft keeps.
	 */
	public class_3031(Codec<FC> codec) {
	}

	public abstract boolean method_13151(class_5821<FC> context);
}
