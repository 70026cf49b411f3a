// Stand-in for Minecraft's primed TNT, not the real game.
package net.minecraft;

import java.util.concurrent.ThreadLocalRandom;

public class class_1541 extends class_1297 {
	public int fuse = 80;

	/**
	 * Ignores the igniter, which the game's primed TNT keeps as its causer.
	 */
	public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
		super(class_1299.TNT, world);
		this.method_5814(x, y, z);
		double angle = ThreadLocalRandom.current().nextDouble(Math.PI * 2.0D);
		this.method_18800(-Math.sin(angle) * 0.02D, 0.2D, -Math.cos(angle) * 0.02D);
	}

	public void method_6967(int fuse) {
		this.fuse = fuse;
	}
}
