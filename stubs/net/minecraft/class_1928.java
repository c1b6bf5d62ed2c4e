// Stand-in for a Minecraft class, written from this mod's calls: game rules. create and register
// are the targets that the mod's mixins name.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class class_1928 {
	private static final Map<String, class_4313<?>> KEYS = new LinkedHashMap<>();
	private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

	/** Every registered rule at its default, as a new world gets them. */
	public class_1928() {
		for (class_4313<?> key : KEYS.values()) rules.put(key, key.type.factory.get());
	}

	public static <T extends class_4315<T>> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
		class_4313<T> key = new class_4313<>(type);
		// A repeated name replaces the rule here; Minecraft throws.
		KEYS.put(name, key);
		return key;
	}

	public boolean method_8355(class_4313<class_4310> key) {
		return ((class_4310) rules.get(key)).value;
	}

	/** Sets a rule from its text, as the /gamerule command does. */
	public void set(String name, String value) {
		if (!KEYS.containsKey(name)) throw new IllegalArgumentException("Unknown game rule: " + name);
		rules.get(KEYS.get(name)).parse(value);
	}

	public static final class class_4313<T extends class_4315<T>> {
		private final class_4314<T> type;

		private class_4313(class_4314<T> type) {
			this.type = type;
		}
	}

	public static final class class_4314<T extends class_4315<T>> {
		private final Supplier<T> factory;

		private class_4314(Supplier<T> factory) {
			this.factory = factory;
		}
	}

	public abstract static class class_4315<T extends class_4315<T>> {
		abstract void parse(String value);
	}

	public static final class class_4310 extends class_4315<class_4310> {
		private boolean value;

		private class_4310(boolean value) {
			this.value = value;
		}

		public static class_4314<class_4310> create(boolean initialValue) {
			return new class_4314<>(() -> new class_4310(initialValue));
		}

		@Override
		void parse(String value) {
			// Any text but "true" gives false here; /gamerule rejects it.
			this.value = Boolean.parseBoolean(value);
		}
	}

	public enum class_5198 {
		field_24098
	}
}
