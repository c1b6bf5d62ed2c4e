// Stand-in for a Minecraft class, written from this mod's calls: block settings, which carry
// nothing that this stand-in uses.
package net.minecraft;

public abstract class class_4970 {
	public static class class_2251 {
		/**
		 * Copies nothing from the block, unlike Minecraft.
		 */
		public static class_2251 method_9630(class_2248 block) {
			return new class_2251();
		}

		public class_2251 method_9629(float first, float second) {
			return this;
		}

		public class_2251 method_29292() {
			return this;
		}
	}
}
