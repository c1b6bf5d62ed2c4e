// Stand-in for a Minecraft class, written from this mod's calls: a block's state.
package net.minecraft;

public final class class_2680 {
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return tag.values.contains(block);
	}
}
