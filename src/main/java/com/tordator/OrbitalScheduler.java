/*
 * Delays orbital strikes by a number of server ticks. `schedule` queues a strike with a delay
 * floored at 0. `tick`, run once per server tick, counts each entry down, and when an entry is due
 * it resolves the player by UUID and hands the strike to `OrbitalExecutor`.
 */
package com.tordator;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class OrbitalScheduler {
	/**
	 * Each entry stays until `tick` executes it, and is executed exactly once, in the same pass
	 * that removes it.
	 */
	private static final CopyOnWriteArrayList<PendingOrbital> PENDING = new CopyOnWriteArrayList<>();

	private OrbitalScheduler() {
	}

	public static void schedule(class_3218 world, OrbitalState.Type type, UUID playerId, OrbitalParams params, int delayTicks) {
		PENDING.add(new PendingOrbital(type, world, playerId, params, Math.max(0, delayTicks)));
	}

	public static void tick(MinecraftServer server) {
		PENDING.removeIf(pending -> {
			// The post-decrement tests the old value, so a delay of 0 fires on the first tick and
			// a delay of 2 fires on the third (checks 2 > 0, 1 > 0, then 0 > 0 is false).
			if (pending.ticksLeft-- > 0) {
				return false;
			}

			// The player is looked up when the strike fires, not when it is scheduled. A null id,
			// or one the lookup cannot resolve, passes no player, and `WOLF` then spawns nothing.
			class_3222 player = pending.playerId != null ? server.method_3760().method_14602(pending.playerId) : null;
			OrbitalExecutor.execute(pending.world, player, pending.type, pending.params);
			return true;
		});
	}

	private static final class PendingOrbital {
		private final OrbitalState.Type type;
		private final class_3218 world;
		private final UUID playerId;
		private final OrbitalParams params;
		private int ticksLeft;

		private PendingOrbital(OrbitalState.Type type, class_3218 world, UUID playerId, OrbitalParams params, int ticksLeft) {
			this.type = type;
			this.world = world;
			this.playerId = playerId;
			this.params = params;
			this.ticksLeft = ticksLeft;
		}
	}
}
