/*
 * Clamps the requested size to 1..31, queues a nuke on the target block through `NukeManager` and
 * returns how many entities it will spawn.
 */
package com.tordator;

import net.minecraft.class_3218;

public final class NukeOrbitalSpawner {
	private static final int MAX_SIZE = 31;

	private NukeOrbitalSpawner() {
	}

	public static int spawn(class_3218 world, int blockX, int blockY, int blockZ, int size) {
		int clamped = Math.max(1, Math.min(MAX_SIZE, size));
		// Adding 0.5 to x and z centres the strike on the block column, while y stays at the
		// block's bottom face.
		NukeManager.schedule(world, blockX + 0.5D, blockY, blockZ + 0.5D, clamped);
		return NukeManager.projectedCount(clamped);
	}
}
