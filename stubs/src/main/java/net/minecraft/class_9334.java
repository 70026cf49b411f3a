// Stand-in for Minecraft's item stack component types, not the real game.
package net.minecraft;

public final class class_9334 {
	public static final ComponentType<class_2561> field_49631 = new ComponentType<>("custom_name");
	public static final ComponentType<class_9279> field_49628 = new ComponentType<>("custom_data");

	private class_9334() {
	}

	public record ComponentType<T>(String name) {
	}
}
