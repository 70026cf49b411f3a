// Stand-in for Minecraft's player, not the real game.
package net.minecraft;

import java.util.Arrays;

public class class_1657 extends class_1309 {
	public class_1536 field_7513;
	public final Inventory inventory = new Inventory();

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
		this.eyeHeight = 1.62D;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.MAIN_HAND ? this.method_6047() : this.method_6079();
	}

	public class_1799 method_6047() {
		return this.inventory.slots[this.inventory.selectedSlot];
	}

	public class_1799 method_6079() {
		return this.inventory.slots[Inventory.OFF_HAND];
	}

	public Inventory method_31548() {
		return this.inventory;
	}

	/**
	 * Only fills the first empty main slot and never merges with a matching stack, unlike the
	 * game's inventory insertion.
	 */
	public boolean method_7270(class_1799 stack) {
		for (int slot = 0; slot < Inventory.MAIN_SIZE; slot++) {
			if (this.inventory.slots[slot].count <= 0) {
				this.inventory.slots[slot] = stack;
				return true;
			}
		}
		return false;
	}

	// 36 main slots (0-8 the hotbar), then 4 armour slots, then the off hand.
	public static final class Inventory {
		public static final int MAIN_SIZE = 36;
		public static final int OFF_HAND = 40;
		public final class_1799[] slots = new class_1799[41];
		public int selectedSlot;

		private Inventory() {
			Arrays.setAll(this.slots, slot -> new class_1799(null));
		}

		public int method_5439() {
			return this.slots.length;
		}

		public class_1799 method_5438(int slot) {
			return this.slots[slot];
		}
	}
}
