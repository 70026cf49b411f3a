// Stand-in for Minecraft's living entity, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
	public final List<class_1293> effects = new ArrayList<>();

	public class_1309(class_1299 type, class_1937 world) {
		super(type, world);
	}

	public void method_6092(class_1293 effect) {
		this.effects.add(effect);
	}
}
