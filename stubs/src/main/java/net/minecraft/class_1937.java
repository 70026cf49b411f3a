// Stand-in for Minecraft's world, not the real game: flat, stone below y 64 and air above unless set.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final MinecraftServer server;

	public class_1937(MinecraftServer server) {
		this.server = server;
	}

	public boolean method_8649(class_1297 entity) {
		return this.entities.add(entity);
	}

	public class_2680 method_8320(class_2338 pos) {
		return this.blocks.getOrDefault(pos, (pos.method_10264() < 64 ? class_2246.STONE : class_2246.AIR).method_9564());
	}

	/**
	 * Always returns true and prints the change, even when the state is unchanged; the game
	 * returns false when nothing changed.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		this.server.out.println("Block " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + ": "
			+ this.method_8320(pos) + " -> " + state);
		this.blocks.put(pos, state);
		return true;
	}

	public MinecraftServer method_8503() {
		return this.server;
	}

	public void method_43128(class_1657 except, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
		this.server.out.println("Sound " + sound + " at " + x + " " + y + " " + z);
	}
}
