/*
 * Spawns one entity at the given point with the given fuse and returns it, leaving its velocity as
 * the constructor set it.
 */
package com.tordator;

import net.minecraft.class_1541;
import net.minecraft.class_3218;

public final class PrimedTntSpawn {
	private PrimedTntSpawn() {
	}

	public static class_1541 spawn(class_3218 world, double x, double y, double z, int fuseTicks) {
		class_1541 tnt = new class_1541(world, x, y, z, null);
		tnt.method_6967(fuseTicks);
		world.method_8649(tnt);
		return tnt;
	}
}
