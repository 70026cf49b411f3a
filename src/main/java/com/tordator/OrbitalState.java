/*
 * Describes every orbital type by its command name, its label, whether it takes a size or an
 * amount, whether it is flagged for strikes, and its default amount. It also keeps at most one
 * armed strike per player, keyed by UUID. `arm` replaces any earlier entry, `tryConsume` removes
 * and returns it so one arming is consumed at most once, and `disarm` drops it by id, which
 * `TordaTorMod` does when a player disconnects.
 */
package com.tordator;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_3222;

public final class OrbitalState {
	public enum Type {
		/**
		 * Arguments are command name, display name, `hasSize`, `hasAmount`, `inStrike` and
		 * `defaultAmount`; only `WOLF` takes an amount and has a non-zero default (150).
		 */
		WITHER_NUKE("wither_nuke", "wither nuke", false, false, true, 0),
		WOLF("wolf", "wolf", false, true, false, 150),
		TNT_STAB("tnt_stab", "TNT stab", false, false, true, 0),
		TNT_NUKE("tnt_nuke", "TNT nuke", true, false, true, 0),
		WITHER_STAB("wither_stab", "wither stab", false, false, true, 0),
		WITHER_ANNIHILATION("wither_annihilation", "wither annihilation", true, false, true, 0),
		TRIGGER("trigger", "trigger", false, false, false, 0);

		private final String commandName;
		private final String displayName;
		private final boolean hasSize;
		private final boolean hasAmount;
		private final boolean inStrike;
		private final int defaultAmount;

		Type(String commandName, String displayName, boolean hasSize, boolean hasAmount, boolean inStrike, int defaultAmount) {
			this.commandName = commandName;
			this.displayName = displayName;
			this.hasSize = hasSize;
			this.hasAmount = hasAmount;
			this.inStrike = inStrike;
			this.defaultAmount = defaultAmount;
		}

		public String commandName() {
			return this.commandName;
		}

		public String displayName() {
			return this.displayName;
		}

		public boolean hasSize() {
			return this.hasSize;
		}

		public boolean hasAmount() {
			return this.hasAmount;
		}

		public boolean inStrike() {
			return this.inStrike;
		}

		public int defaultAmount() {
			return this.defaultAmount;
		}
	}

	public record Armed(Type type, OrbitalParams params, int delay) {
	}

	/**
	 * A concurrent map, so arming, consuming and the disconnect hook can touch it without extra
	 * locking.
	 */
	private static final Map<UUID, Armed> ARMED_PLAYERS = new ConcurrentHashMap<>();

	private OrbitalState() {
	}

	public static void arm(class_3222 player, Type type, OrbitalParams params, int delay) {
		ARMED_PLAYERS.put(player.method_5667(), new Armed(type, params, delay));
	}

	public static Optional<Armed> tryConsume(class_3222 player) {
		// `remove` both reads and clears the entry, returning null when nothing is armed, which
		// becomes an empty Optional.
		return Optional.ofNullable(ARMED_PLAYERS.remove(player.method_5667()));
	}

	public static void disarm(UUID playerId) {
		ARMED_PLAYERS.remove(playerId);
	}
}
