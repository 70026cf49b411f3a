// Stand-in for Minecraft's entity base class, not the real game.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	public final class_1299 type;
	protected final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private class_243 velocity = class_243.field_1353;
	private boolean removed;
	/**
	 * Starts null and is never cleared; Minecraft starts it at zero and clears it after each move.
	 */
	public class_243 movementMultiplier;
	public double eyeHeight;
	public class_243 lookDirection = new class_243(0.0D, 0.0D, 1.0D);

	public class_1297(class_1299 type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		this.method_18799(new class_243(x, y, z));
	}

	public class_243 method_18798() {
		return this.velocity;
	}

	public boolean method_31481() {
		return this.removed;
	}

	public void method_31472() {
		this.removed = true;
		this.world.entities.remove(this);
	}

	public UUID method_5667() {
		return this.uuid;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
	}

	public double method_23317() {
		return this.x;
	}

	public double method_23318() {
		return this.y;
	}

	public double method_23321() {
		return this.z;
	}

	public void method_5844(class_2680 state, class_243 multiplier) {
		this.movementMultiplier = multiplier;
	}

	// Walks the look direction from the eyes in small steps until a block that is not air.
	public class_239 method_5745(double range, float tickDelta, boolean includeFluids) {
		// tickDelta and includeFluids are ignored and each non-air block counts as a full cube,
		// unlike Minecraft's shape-based raycast.
		class_2338 pos = this.method_24515();
		for (double distance = 0.0D; distance <= range; distance += 0.01D) {
			pos = new class_2338((int) Math.floor(this.x + this.lookDirection.method_10216() * distance),
				(int) Math.floor(this.y + this.eyeHeight + this.lookDirection.method_10214() * distance),
				(int) Math.floor(this.z + this.lookDirection.method_10215() * distance));
			if (!this.world.method_8320(pos).block().equals(class_2246.AIR)) {
				return new class_3965(class_239.class_240.BLOCK, pos);
			}
		}
		return new class_3965(class_239.class_240.field_1333, pos);
	}
}
