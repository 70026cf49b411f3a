/*
 * Runs one orbital type at the target in `params` and returns the count that type's spawner
 * reports; `TRIGGER` instead pulses the target block and returns 0.
 */
package com.tordator;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class OrbitalExecutor {
	private OrbitalExecutor() {
	}

	public static int execute(class_3218 world, class_3222 player, OrbitalState.Type type, OrbitalParams params) {
		int x = params.x();
		int y = params.y();
		int z = params.z();
		return switch (type) {
			case WITHER_NUKE -> TordaTorSpawner.spawn(world, x, y, z);
			case WITHER_STAB -> WitherStabOrbitalSpawner.spawn(world, x, y, z);
			// Only this case and `TNT_NUKE` read `params.size()`; the other cases use the
			// coordinates alone.
			case WITHER_ANNIHILATION -> WitherAnnihilationSpawner.spawn(world, x, y, z, params.size());
			case TNT_STAB -> StabOrbitalSpawner.spawn(world, x, y, z);
			case TNT_NUKE -> NukeOrbitalSpawner.spawn(world, x, y, z, params.size());
			// `WOLF` ignores the `params` coordinates and spawns at the player's own block
			// position, so with no player it spawns nothing and returns 0.
			case WOLF -> player == null
				? 0
				: WolfOrbitalSpawner.spawn(world, player, player.method_24515().method_10263(), player.method_24515().method_10264(), player.method_24515().method_10260(), params.amount());
			case TRIGGER -> {
				RedstonePulse.pulse(world, x, y, z);
				yield 0;
			}
		};
	}
}
