// Stand-in for Minecraft's sound category, not the real game.
package net.minecraft;

public enum class_3419 {
	field_15248
}
