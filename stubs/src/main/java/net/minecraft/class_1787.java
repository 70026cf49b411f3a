// Stand-in for Minecraft's fishing rod item, not the real game.
package net.minecraft;

public class class_1787 extends class_1792 {
	public class_1787(String name, int maxDamage) {
		super(name, maxDamage);
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if (user.field_7513 != null) {
			user.field_7513.method_31472();
		} else {
			world.method_8649(new class_1536(user, world, 0, 0));
		}
		return class_1269.field_5812;
	}
}
