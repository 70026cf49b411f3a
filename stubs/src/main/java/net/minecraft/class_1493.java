// Stand-in for Minecraft's wolf, not the real game.
package net.minecraft;

public class class_1493 extends class_1309 {
	public class_1657 owner;
	public boolean sitting;
	public class_1799 bodyArmor;

	public class_1493(class_1299 type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Keeps the player object, where the game stores the owner's UUID.
	 */
	public void method_6170(class_1657 owner) {
		this.owner = owner;
	}

	public void method_24346(boolean sitting) {
		this.sitting = sitting;
	}

	public void method_56678(class_1799 armor) {
		this.bodyArmor = armor;
	}
}
