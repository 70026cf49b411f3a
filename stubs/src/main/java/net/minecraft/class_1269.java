// Stand-in for Minecraft's action result, not the real game.
package net.minecraft;

public enum class_1269 {
	field_5812
}
