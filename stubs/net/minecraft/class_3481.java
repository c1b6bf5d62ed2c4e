// Stand-in for a Minecraft class, written from this mod's calls: block tags. field_28992 holds
// the base stone field_10340; the others start empty.
package net.minecraft;

public final class class_3481 {
	public static final class_6862<class_2248> field_28992 = new class_6862<>();
	public static final class_6862<class_2248> field_28993 = new class_6862<>();
	public static final class_6862<class_2248> field_33715 = new class_6862<>();

	static {
		// Fixed here; Minecraft fills tags from data.
		field_28992.values.add(class_2246.field_10340);
	}
}
