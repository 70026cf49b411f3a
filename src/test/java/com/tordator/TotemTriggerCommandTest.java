/*
 * Drives /totemtrigger through the console: with nothing suitable held it only prints a hint,
 * linking writes x, y, z into the data of the held stack in slot 2 and leaves slot 1 without data,
 * and a pop then pulses that block to redstone_block, with the next tick putting back air.
 */
package com.tordator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.class_1799;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class TotemTriggerCommandTest extends ConsoleTest {
	@Test
	void linksOnlyTheHeldTotemAndPulsesWhenItSaves() {
		class_1799[] slots = this.console.player.inventory.slots;
		assertEquals("Hold a totem of undying in your main or off hand.\n", this.run("/totemtrigger 5 64 5"));
		assertNull(slots[1].method_58694(class_9334.field_49628));

		this.run("hold 1", "/totemtrigger 7 64 7");
		assertEquals("Linked held totem to redstone pulse at 5, 64, 5.\n", this.run("hold 2", "/totemtrigger 5 64 5"));
		assertNull(slots[1].method_58694(class_9334.field_49628));
		assertEquals("{tordator_totem_trigger={x=5, y=64, z=5}}", slots[2].method_58694(class_9334.field_49628).toString());

		assertEquals("A totem of undying saved the player.\nBlock 5 64 5: air -> redstone_block\n", this.run("pop"));
		assertEquals("Block 5 64 5: redstone_block -> air\n", this.run("tick"));
	}
}
