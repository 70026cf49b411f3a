// Stand-in for Minecraft's server play network handler, not the real game.
package net.minecraft;

public record class_3244(class_3222 method_32311) {
}
