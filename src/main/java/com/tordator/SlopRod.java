/*
 * Makes an item stack that carries a strike configuration and fires that strike when the item is
 * used. `create` stores the type, delay, rings and vertical offset under one root key in the
 * stack's custom data. `read` rebuilds a `Config` from that data and returns empty if the stack is
 * a different item or the type name is unknown. On use, `trigger` casts a ray up to 256 blocks
 * from the player, schedules the strike on the block hit and shrinks the stack by one.
 */
package com.tordator;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class SlopRod {
	private static final String TAG_ROOT = "tordator_slop_rod";
	private static final double TARGET_RANGE = 256.0D;

	private SlopRod() {
	}

	public static class_1799 create(OrbitalState.Type type, int delay, int rings, int extraY) {
		class_1799 stack = new class_1799(class_1802.field_8378);
		stack.method_7974(Math.max(0, stack.method_7936() - 1));
		stack.method_57379(class_9334.field_49631, class_2561.method_43470(shotName(type)));

		class_2487 root = new class_2487();
		root.method_10582("type", type.commandName());
		// Delay is floored at 0 and rings at 1, while `extra_y` is stored as given and may be
		// negative.
		root.method_10569("delay", Math.max(0, delay));
		root.method_10569("rings", Math.max(1, rings));
		root.method_10569("extra_y", extraY);

		// Copies the existing custom data, or the empty default, adds the root key and stores it
		// back, so other keys on the stack are kept.
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 tag = customData.method_57461();
		tag.method_10566(TAG_ROOT, root);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		return stack;
	}

	public static boolean isSlopRod(class_1799 stack) {
		return read(stack).isPresent();
	}

	public static boolean handleUse(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		Optional<Config> config = read(stack);
		// Returns false, meaning the use was not handled, for stacks without a valid config or
		// when `field_7513` is null.
		if (config.isEmpty() || player.field_7513 == null) {
			return false;
		}

		// Only server-side players and worlds trigger the strike; on other sides the method still
		// returns true without acting.
		if (player instanceof class_3222 serverPlayer && world instanceof class_3218 serverWorld) {
			trigger(serverPlayer, serverWorld, stack, config.orElseThrow());
		}

		return true;
	}

	private static void trigger(class_3222 player, class_3218 world, class_1799 stack, Config config) {
		class_239 hit = player.method_5745(TARGET_RANGE, 0.0F, false);
		// Anything other than a block hit returns early, leaving the stack unchanged and nothing
		// scheduled.
		if (!(hit instanceof class_3965 blockHit) || hit.method_17783() == class_239.class_240.field_1333) {
			return;
		}

		class_2338 pos = blockHit.method_17777();
		// Rings become the strike size and the amount comes from the type default; `extraY` raises
		// the target, so a block at y 64 with `extra_y` 100 targets y 164.
		OrbitalParams params = new OrbitalParams(pos.method_10263(), pos.method_10264() + config.extraY(), pos.method_10260(), config.rings(), config.type().defaultAmount());
		OrbitalScheduler.schedule(world, config.type(), player.method_5667(), params, config.delay());

		if (player.field_7513 != null) {
			player.field_7513.method_31472();
		}

		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15075.comp_349(), class_3419.field_15248, 1.0F, 1.0F);
		// Removes one item only after the strike has been scheduled.
		stack.method_7934(1);
	}

	private static Optional<Config> read(class_1799 stack) {
		// Only stacks of the same item that `create` makes are read.
		if (!stack.method_31574(class_1802.field_8378)) {
			return Optional.empty();
		}

		class_9279 customData = stack.method_58694(class_9334.field_49628);
		if (customData == null) {
			return Optional.empty();
		}

		return customData.method_57461().method_10562(TAG_ROOT).flatMap(root -> {
			// A missing type reads as an empty string, which matches no command name, so `read`
			// returns empty.
			String commandName = root.method_10558("type").orElse("");
			return typeByCommandName(commandName).map(type -> new Config(
				type,
				root.method_10550("delay").orElse(0),
				root.method_10550("rings").orElse(1),
				root.method_10550("extra_y").orElse(0)
			));
		});
	}

	private static Optional<OrbitalState.Type> typeByCommandName(String commandName) {
		for (OrbitalState.Type type : OrbitalState.Type.values()) {
			if (type.commandName().equals(commandName)) {
				return Optional.of(type);
			}
		}

		return Optional.empty();
	}

	private static String shotName(OrbitalState.Type type) {
		return switch (type) {
			case TNT_NUKE -> "Nuke Shot";
			case TNT_STAB -> "Stab Shot";
			case WITHER_NUKE -> "Wither Nuke Shot";
			case WITHER_STAB -> "Wither Stab Shot";
			case WITHER_ANNIHILATION -> "Wither Anihhilation Shot";
			// Types without their own case get the display name plus " Shot", so `WOLF` gives
			// "wolf Shot".
			default -> type.displayName() + " Shot";
		};
	}

	private record Config(OrbitalState.Type type, int delay, int rings, int extraY) {
	}
}
