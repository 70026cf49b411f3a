/*
 * Links a held item, the one `findHeldTotem` looks for, to block coordinates saved in its custom
 * data. `link` first strips the link from every matching stack in the inventory slots, then writes
 * the new coordinates onto the held one, so at most one stack in those slots stays linked. When
 * `handleTotemPop` is given a linked stack, it pulses that block through `RedstonePulse`; unlinked
 * stacks do nothing.
 */
package com.tordator;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class TotemTriggerLink {
	private static final String TAG_ROOT = "tordator_totem_trigger";

	private TotemTriggerLink() {
	}

	/**
	 * The main hand is checked before the off hand, so when both hold the item the main-hand stack
	 * is the one linked.
	 */
	public static Optional<class_1799> findHeldTotem(class_3222 player) {
		class_1799 mainHand = player.method_6047();
		if (mainHand.method_31574(class_1802.field_8288)) {
			return Optional.of(mainHand);
		}

		class_1799 offHand = player.method_6079();
		if (offHand.method_31574(class_1802.field_8288)) {
			return Optional.of(offHand);
		}

		return Optional.empty();
	}

	public static void link(class_3222 player, int x, int y, int z) {
		clearAllLinks(player);
		// Throws if no matching item is held, after the old links are already cleared, so callers
		// need to check `findHeldTotem` first.
		class_1799 totem = findHeldTotem(player).orElseThrow();
		applyLink(totem, x, y, z);
	}

	public static void handleTotemPop(class_3222 player, class_1799 totemStack) {
		// The pulse goes to the player's current world at the stored coordinates.
		readCoords(totemStack).ifPresent(coords -> RedstonePulse.pulse(player.method_51469(), coords.x(), coords.y(), coords.z()));
	}

	private static void clearAllLinks(class_3222 player) {
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (stack.method_31574(class_1802.field_8288)) {
				removeLink(stack);
			}
		}
	}

	private static void applyLink(class_1799 stack, int x, int y, int z) {
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 tag = customData.method_57461();
		class_2487 trigger = new class_2487();
		trigger.method_10569("x", x);
		trigger.method_10569("y", y);
		trigger.method_10569("z", z);
		tag.method_10566(TAG_ROOT, trigger);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
	}

	private static void removeLink(class_1799 stack) {
		class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
		class_2487 tag = customData.method_57461();
		tag.method_10551(TAG_ROOT);
		// When the link was the only key, the custom data component is removed entirely rather
		// than stored empty.
		if (tag.method_33133()) {
			stack.method_57381(class_9334.field_49628);
		} else {
			stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		}
	}

	private static Optional<TriggerCoords> readCoords(class_1799 stack) {
		class_9279 customData = stack.method_58694(class_9334.field_49628);
		if (customData == null) {
			return Optional.empty();
		}

		// A missing coordinate reads as 0.
		return customData.method_57461().method_10562(TAG_ROOT).map(trigger -> new TriggerCoords(
			trigger.method_10550("x").orElse(0),
			trigger.method_10550("y").orElse(0),
			trigger.method_10550("z").orElse(0)
		));
	}

	private record TriggerCoords(int x, int y, int z) {
	}
}
