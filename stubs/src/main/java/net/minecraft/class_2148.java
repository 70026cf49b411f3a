// Stand-in for Minecraft's used-totem criterion, not the real game: it grants nothing.
package net.minecraft;

public class class_2148 {
	public void method_9165(class_3222 player, class_1799 stack) {
	}
}
