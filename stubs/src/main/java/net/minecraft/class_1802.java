// Stand-in for Minecraft's item list, not the real game.
package net.minecraft;

public final class class_1802 {
	public static final class_1787 field_8378 = new class_1787("fishing_rod", 64);
	public static final class_1792 field_8288 = new class_1792("totem_of_undying", 0);
	public static final class_1792 field_47831 = new class_1792("wolf_armor", 64);

	private class_1802() {
	}
}
