// Stand-in for Minecraft's wither skull, not the real game.
package net.minecraft;

public class class_1687 extends class_1297 {
	public boolean charged;

	public class_1687(class_1299 type, class_1937 world) {
		super(type, world);
	}

	public void method_7502(boolean charged) {
		this.charged = charged;
	}
}
