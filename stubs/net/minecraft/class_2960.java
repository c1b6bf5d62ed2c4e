// Stand-in for a Minecraft class, written from this mod's calls: an id, namespace and path.
package net.minecraft;

import java.util.Objects;

public final class class_2960 {
	private final String namespace;
	private final String path;

	public class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/** Parses "namespace:path". */
	public class_2960(String id) {
		// Without a colon this throws; Minecraft defaults the namespace to minecraft.
		this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
	}

	public String method_12836() {
		return namespace;
	}

	public String method_12832() {
		return path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		return Objects.hash(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
