// Stand-in for a Minecraft class, written from this mod's calls: the generation step.
package net.minecraft;

public final class class_2893 {
	public enum class_2895 {
		/**
		 * Minecraft's enum holds many more steps.
		 */
		field_13176
	}
}
