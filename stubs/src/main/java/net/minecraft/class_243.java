// Stand-in for Minecraft's vector, not the real game.
package net.minecraft;

public record class_243(double method_10216, double method_10214, double method_10215) {
	public static final class_243 field_1353 = new class_243(0.0D, 0.0D, 0.0D);
}
