// Stand-in for a Minecraft class, written from this mod's calls: a seedable random source.
package net.minecraft;

import java.util.Random;

public final class class_5819 extends Random {
	public class_5819(long seed) {
		super(seed);
	}

	public int method_43048(int bound) {
		return nextInt(bound);
	}

	public float method_43057() {
		return nextFloat();
	}

	public double method_43058() {
		return nextDouble();
	}
}
