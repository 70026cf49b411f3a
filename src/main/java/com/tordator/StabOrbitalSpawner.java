/*
 * Spawns a whole stab strike in a single call, centred on the target block: 300 entities with an
 * 11-tick fuse, 300 with a 10-tick fuse, then one each with fuses 9 down to 1. That is 609 in
 * total, and the total is returned.
 */
package com.tordator;

import net.minecraft.class_1541;
import net.minecraft.class_3218;

public final class StabOrbitalSpawner {
	private static final int PROPELLANT_COUNT = 300;
	private static final int PAYLOAD_COUNT = 300;

	private StabOrbitalSpawner() {
	}

	public static int spawn(class_3218 world, int blockX, int blockY, int blockZ) {
		double x = blockX + 0.5D;
		double y = blockY;
		double z = blockZ + 0.5D;

		int count = 0;
		count += summonTnt(world, x, y, z, 11, PROPELLANT_COUNT);
		count += summonTnt(world, x, y, z, 10, PAYLOAD_COUNT);
		// One entity for each fuse value from 9 to 1, adding 9 to the count.
		for (int fuse = 9; fuse >= 1; fuse--) {
			count += summonTnt(world, x, y, z, fuse, 1);
		}
		return count;
	}

	private static int summonTnt(class_3218 world, double x, double y, double z, int fuseTicks, int count) {
		for (int index = 0; index < count; index++) {
			class_1541 tnt = new class_1541(world, x, y, z, null);
			// Zeroes horizontal velocity but keeps the constructor's vertical velocity, so every
			// entity stays in the block column.
			tnt.method_18800(0.0D, tnt.method_18798().method_10214(), 0.0D);
			tnt.method_5814(x, y, z);
			tnt.method_6967(fuseTicks);
			world.method_8649(tnt);
		}

		return count;
	}
}
