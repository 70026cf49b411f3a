/*
 * Queues a large TNT strike at one point and runs it over several server ticks. `schedule` adds a
 * `Sequence` to a shared list, and `tick`, run once per server tick, advances every sequence and
 * removes the ones that report they are finished. On its first advance a sequence spawns its whole
 * payload at the same coordinates. On that advance and the next nineteen, it calls `method_5844`
 * on each spawned entity that is still present. `projectedCount` gives the number of entities a
 * size will spawn without spawning any.
 */
package com.tordator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1541;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class NukeManager {
	private static final int LAYER_COUNT = 200;
	private static final int LAYER_FUSE = 80;
	private static final int MARKER_FUSE = 60;
	private static final int FINAL_COUNT = 11;
	private static final int FINAL_FUSE = 59;
	/**
	 * Passed with `STUCK_STATE` to every held entity on each advance; the middle component is zero
	 * while the outer two are 0.90.
	 */
	private static final class_243 STUCK_MULTIPLIER = new class_243(0.90D, 0.0D, 0.90D);
	private static final class_2680 STUCK_STATE = class_2246.field_27879.method_9564();
	private static final int STUCK_TICKS = 20;
	/**
	 * Shared by all sequences, with entries added by `schedule` and removed only by `tick`.
	 */
	private static final CopyOnWriteArrayList<Sequence> SEQUENCES = new CopyOnWriteArrayList<>();

	private NukeManager() {
	}

	/**
	 * Mirrors `spawnPayload`: each size unit spawns a 200-entity batch plus one marker (201), then
	 * 200 more and 11 final ones follow, so size 1 gives 201 + 200 + 11 = 412.
	 */
	public static int projectedCount(int size) {
		return size * (LAYER_COUNT + 1) + LAYER_COUNT + FINAL_COUNT;
	}

	public static void schedule(class_3218 world, double x, double y, double z, int size) {
		// Sizes below 1 become 1, so at least one batch and marker are always spawned.
		SEQUENCES.add(new Sequence(world, x, y, z, Math.max(1, size)));
	}

	public static void tick(MinecraftServer server) {
		SEQUENCES.removeIf(Sequence::advance);
	}

	private static void spawnLayerBatch(class_3218 world, double x, double y, double z, List<Held> owner) {
		for (int index = 0; index < LAYER_COUNT; index++) {
			class_1541 tnt = new class_1541(world, x, y, z, null);
			class_243 velocity = tnt.method_18798();
			// Keeps the horizontal velocity the constructor gave and zeroes only the vertical
			// part, unlike `spawnTnt`, which zeroes all three.
			tnt.method_18800(velocity.method_10216(), 0.0D, velocity.method_10215());
			tnt.method_5814(x, y, z);
			tnt.method_6967(LAYER_FUSE);
			world.method_8649(tnt);
			owner.add(new Held(tnt));
		}
	}

	private static void spawnTnt(class_3218 world, double x, double y, double z, int amount, int fuse, List<Held> owner) {
		for (int index = 0; index < amount; index++) {
			class_1541 tnt = new class_1541(world, x, y, z, null);
			tnt.method_18799(class_243.field_1353);
			tnt.method_5814(x, y, z);
			tnt.method_6967(fuse);
			world.method_8649(tnt);
			owner.add(new Held(tnt));
		}
	}

	/**
	 * Wraps one spawned entity so the sequence can re-apply `method_5844` to it and drop it once
	 * it is gone.
	 */
	private record Held(class_1541 tnt) {
	}

	private static final class Sequence {
		private final class_3218 world;
		private final double x;
		private final double y;
		private final double z;
		private final int size;
		/**
		 * Owned by this sequence: filled only by `spawnPayload` and pruned by `applyStuck` each
		 * advance.
		 */
		private final List<Held> spawned = new ArrayList<>();
		private int step;

		private Sequence(class_3218 world, double x, double y, double z, int size) {
			this.world = world;
			this.x = x;
			this.y = y;
			this.z = z;
			this.size = size;
		}

		/**
		 * Spawning happens only when `step` is 0, and `applyStuck` runs on that same call;
		 * returning true once `step` reaches 20 makes `tick` remove the sequence after exactly
		 * twenty calls.
		 */
		private boolean advance() {
			if (this.step == 0) {
				this.spawnPayload();
			}

			this.applyStuck();

			this.step++;
			return this.step >= STUCK_TICKS;
		}

		private void spawnPayload() {
			for (int index = 0; index < this.size; index++) {
				NukeManager.spawnLayerBatch(this.world, this.x, this.y, this.z, this.spawned);
				// One marker per size unit, with a 60-tick fuse that is shorter than the batch's
				// 80.
				NukeManager.spawnTnt(this.world, this.x, this.y, this.z, 1, MARKER_FUSE, this.spawned);
			}

			// After the loop, one more plain group of 200 with the layer fuse, then 11 with the
			// 59-tick fuse.
			NukeManager.spawnTnt(this.world, this.x, this.y, this.z, LAYER_COUNT, LAYER_FUSE, this.spawned);
			NukeManager.spawnTnt(this.world, this.x, this.y, this.z, FINAL_COUNT, FINAL_FUSE, this.spawned);
		}

		// Keeps every spawned TNT slowed in place; removed entities are dropped from the list.
		private void applyStuck() {
			this.spawned.removeIf(held -> {
				class_1541 tnt = held.tnt();
				if (tnt.method_31481()) {
					return true;
				}

				tnt.method_5844(STUCK_STATE, STUCK_MULTIPLIER);
				return false;
			});
		}
	}
}
