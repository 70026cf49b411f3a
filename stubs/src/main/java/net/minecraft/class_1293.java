// Stand-in for Minecraft's status effect instance, not the real game.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
}
