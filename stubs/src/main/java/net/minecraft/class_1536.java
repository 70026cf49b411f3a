// Stand-in for Minecraft's fishing bobber, not the real game.
package net.minecraft;

public class class_1536 extends class_1297 {
	private final class_1657 thrower;

	/**
	 * Ignores the luck and wait-time arguments, which the game's bobber applies.
	 */
	public class_1536(class_1657 thrower, class_1937 world, int luckBonus, int waitTimeReductionTicks) {
		super(class_1299.FISHING_BOBBER, world);
		this.thrower = thrower;
		this.method_5814(thrower.method_23317(), thrower.method_23318() + thrower.eyeHeight, thrower.method_23321());
		thrower.field_7513 = this;
	}

	@Override
	public void method_31472() {
		super.method_31472();
		if (this.thrower.field_7513 == this) {
			this.thrower.field_7513 = null;
		}
	}
}
