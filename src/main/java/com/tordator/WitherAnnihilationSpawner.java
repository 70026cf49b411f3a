/*
 * Runs `WitherStabOrbitalSpawner` at each column of a square grid centred on the target and adds
 * up the counts they return.
 */
package com.tordator;

import net.minecraft.class_3218;

public final class WitherAnnihilationSpawner {
	private static final int MAX_SIZE = 31;

	private WitherAnnihilationSpawner() {
	}

	public static int spawn(class_3218 world, int centerX, int centerY, int centerZ, int rings) {
		int clamped = Math.max(1, Math.min(MAX_SIZE, rings));
		// Rings 1 gives radius 0, a single spawn; rings 3 gives a 5×5 grid of 25 spawns; the
		// maximum of 31 gives 61×61 = 3721.
		int radius = clamped - 1;
		int count = 0;

		for (int xOffset = -radius; xOffset <= radius; xOffset++) {
			for (int zOffset = -radius; zOffset <= radius; zOffset++) {
				count += WitherStabOrbitalSpawner.spawn(world, centerX + xOffset, centerY, centerZ + zOffset);
			}
		}

		return count;
	}
}
