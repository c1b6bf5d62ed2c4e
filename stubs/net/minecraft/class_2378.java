// Stand-in for a Minecraft class, written from this mod's calls: a registry of entries by id,
// iterated in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		// A duplicate id overwrites here; Minecraft's registries reject it.
		registry.entries.put(id, entry);
		registry.ids.put(entry, id);
		return entry;
	}

	public class_2960 method_10221(T entry) {
		return ids.get(entry);
	}

	@Override
	public Iterator<T> iterator() {
		return entries.values().iterator();
	}
}
