// Stand-in for a Minecraft class, written from this mod's calls: a tag, the set that the host
// fills.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
	public final Set<T> values = new HashSet<>();
}
