// Stand-in for Minecraft's command registry access, not the real game.
package net.minecraft;

public final class class_7157 {
}
