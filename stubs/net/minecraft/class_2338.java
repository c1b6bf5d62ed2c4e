// Stand-in for a Minecraft class, written from this mod's calls: a block position, with its
// mutable form class_2339.
package net.minecraft;

import java.util.Objects;

/**
 * Its toString prints "(x, y, z)", unlike Minecraft's block position, which prints BlockPos{x=...,
 * y=..., z=...}.
 */
public class class_2338 {
	protected int x;
	protected int y;
	protected int z;

	public class_2338(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}

	public class_2338 method_10084() {
		return new class_2338(x, y + 1, z);
	}

	public class_2338 method_10074() {
		return new class_2338(x, y - 1, z);
	}

	public class_2338 method_10095() {
		return new class_2338(x, y, z - 1);
	}

	public class_2338 method_10072() {
		return new class_2338(x, y, z + 1);
	}

	public class_2338 method_10078() {
		return new class_2338(x + 1, y, z);
	}

	public class_2338 method_10067() {
		return new class_2338(x - 1, y, z);
	}

	public class_2338 method_10062() {
		return this;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2338 pos && pos.x == x && pos.y == y && pos.z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}

	public static class class_2339 extends class_2338 {
		public class_2339() {
			super(0, 0, 0);
		}

		public class_2339 method_10103(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		@Override
		public class_2338 method_10062() {
			return new class_2338(x, y, z);
		}
	}
}
