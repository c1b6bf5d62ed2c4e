// Stand-in for a Minecraft class, written from this mod's calls: the blocks that the mod names,
// each registered as minecraft:<field name>.
package net.minecraft;

/**
 * Registers each block under minecraft:<its field name>, with default settings and a single state,
 * unlike Minecraft, whose blocks have their own names, settings and often several states.
 */
public final class class_2246 {
	public static final class_2248 field_10340 = register("field_10340");
	public static final class_2248 field_10515 = register("field_10515");
	public static final class_2248 field_10213 = register("field_10213");
	public static final class_2248 field_23077 = register("field_23077");
	public static final class_2248 field_22109 = register("field_22109");
	public static final class_2248 field_9987 = register("field_9987");
	public static final class_2248 field_22091 = register("field_22091");
	public static final class_2248 field_23869 = register("field_23869");
	public static final class_2248 field_10114 = register("field_10114");
	public static final class_2248 field_22090 = register("field_22090");
	public static final class_2248 field_27165 = register("field_27165");
	public static final class_2248 field_10474 = register("field_10474");
	public static final class_2248 field_10508 = register("field_10508");
	public static final class_2248 field_10115 = register("field_10115");
	public static final class_2248 field_10418 = register("field_10418");
	public static final class_2248 field_29219 = register("field_29219");
	public static final class_2248 field_10212 = register("field_10212");
	public static final class_2248 field_29027 = register("field_29027");
	public static final class_2248 field_27120 = register("field_27120");
	public static final class_2248 field_29221 = register("field_29221");
	public static final class_2248 field_10571 = register("field_10571");
	public static final class_2248 field_29026 = register("field_29026");
	public static final class_2248 field_10080 = register("field_10080");
	public static final class_2248 field_29030 = register("field_29030");
	public static final class_2248 field_10090 = register("field_10090");
	public static final class_2248 field_29028 = register("field_29028");
	public static final class_2248 field_10442 = register("field_10442");
	public static final class_2248 field_29029 = register("field_29029");
	public static final class_2248 field_10013 = register("field_10013");
	public static final class_2248 field_29220 = register("field_29220");

	private static class_2248 register(String name) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name),
				new class_2248(new class_4970.class_2251()));
	}
}
