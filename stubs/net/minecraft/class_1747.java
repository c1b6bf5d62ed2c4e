// Stand-in for a Minecraft class, written from this mod's calls: an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
	}

	/** Places the block's state at the context's position; refused where the world refuses it. */
	public class_1269 method_7712(class_1750 context) {
		return new class_1269(context.method_8045().method_8652(context.method_8037(), block.method_9564(), 3));
	}
}
