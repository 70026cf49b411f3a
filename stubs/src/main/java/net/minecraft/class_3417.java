// Stand-in for Minecraft's sound list, not the real game.
package net.minecraft;

public final class class_3417 {
	public static final Entry field_15075 = new Entry("sound_15075");

	private class_3417() {
	}

	public record Entry(String comp_349) {
	}
}
