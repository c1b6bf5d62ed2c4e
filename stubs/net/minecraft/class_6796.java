// Stand-in for a Minecraft class: the placed-feature type, a type only here.
package net.minecraft;

public final class class_6796 {
}
