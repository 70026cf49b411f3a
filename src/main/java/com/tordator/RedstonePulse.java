/*
 * Replaces a block with a fixed state for a moment and then restores it. `pulse` writes the new
 * state and queues a restore entry, and `tick`, run once per server tick, writes the saved state
 * back and drops the entry.
 */
package com.tordator;

import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class RedstonePulse {
	/**
	 * Holds one entry per pulse not yet restored; repeated pulses on one block add separate
	 * entries.
	 */
	private static final CopyOnWriteArrayList<PendingRestore> PENDING = new CopyOnWriteArrayList<>();

	private RedstonePulse() {
	}

	// Replaces the block for one tick, then puts the previous state back.
	public static void pulse(class_3218 world, int blockX, int blockY, int blockZ) {
		class_2338 pos = new class_2338(blockX, blockY, blockZ);
		class_2680 previousState = world.method_8320(pos);
		// A restore still pending at this block already holds the state from before its pulse.
		for (PendingRestore pending : PENDING) {
			if (pending.world == world && pending.pos.equals(pos)) {
				// The loop does not stop at the first match, so the last matching entry in the
				// list supplies the saved state.
				previousState = pending.previousState;
			}
		}
		world.method_8501(pos, class_2246.field_10002.method_9564());
		// With 1 tick left, the next `tick` call decrements it to 0 and restores the block.
		PENDING.add(new PendingRestore(world, pos, previousState, 1));
	}

	public static void tick(MinecraftServer server) {
		PENDING.removeIf(pending -> {
			// Pre-decrement, unlike `OrbitalScheduler`: an entry created with 1 is restored on its
			// first `tick`.
			pending.ticksLeft--;
			if (pending.ticksLeft > 0) {
				return false;
			}

			// A world that belongs to another server is not written to, but its entry is still
			// removed.
			if (pending.world.method_8503() == server) {
				pending.world.method_8501(pending.pos, pending.previousState);
			}
			return true;
		});
	}

	private static final class PendingRestore {
		private final class_3218 world;
		private final class_2338 pos;
		private final class_2680 previousState;
		private int ticksLeft;

		private PendingRestore(class_3218 world, class_2338 pos, class_2680 previousState, int ticksLeft) {
			this.world = world;
			this.pos = pos;
			this.previousState = previousState;
			this.ticksLeft = ticksLeft;
		}
	}
}
