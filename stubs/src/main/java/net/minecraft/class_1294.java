// Stand-in for Minecraft's status effects, not the real game.
package net.minecraft;

public final class class_1294 {
	public static final String field_5910 = "effect_5910";
	public static final String field_5904 = "effect_5904";
	public static final String field_5918 = "effect_5918";

	private class_1294() {
	}
}
