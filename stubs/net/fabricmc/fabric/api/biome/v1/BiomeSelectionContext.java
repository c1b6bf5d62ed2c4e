// Stand-in for Fabric API's BiomeSelectionContext; not the real API.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_6862;

public record BiomeSelectionContext(class_1959 biome) {
	public boolean hasTag(class_6862<class_1959> tag) {
		return tag.values.contains(biome);
	}
}
