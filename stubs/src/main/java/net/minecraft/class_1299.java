// Stand-in for Minecraft's entity type, not the real game.
package net.minecraft;

public record class_1299(String name) {
	public static final class_1299 field_6130 = new class_1299("wither_skull");
	public static final class_1299 field_6055 = new class_1299("wolf");
	public static final class_1299 TNT = new class_1299("tnt");
	public static final class_1299 FISHING_BOBBER = new class_1299("fishing_bobber");
	public static final class_1299 PLAYER = new class_1299("player");
}
