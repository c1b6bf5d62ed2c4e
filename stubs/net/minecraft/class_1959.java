// Stand-in for a Minecraft class: a biome, in the overworld or not, that joins the tags given.
package net.minecraft;

public final class class_1959 {
	public final boolean overworld;

	@SafeVarargs
	public class_1959(boolean overworld, class_6862<class_1959>... tags) {
		this.overworld = overworld;
		for (class_6862<class_1959> tag : tags) tag.values.add(this);
	}
}
