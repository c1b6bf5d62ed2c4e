// Stand-in for a Minecraft class, written from this mod's calls: the result of using an item.
package net.minecraft;

public final class class_1269 {
	private final boolean accepted;

	public class_1269(boolean accepted) {
		this.accepted = accepted;
	}

	public boolean method_23665() {
		return accepted;
	}
}
