// Stand-in for Minecraft's block list, not the real game.
package net.minecraft;

public final class class_2246 {
	public static final Block field_10002 = new Block("redstone_block");
	public static final Block field_27879 = new Block("block_27879");
	public static final Block STONE = new Block("stone");
	public static final Block AIR = new Block("air");

	private class_2246() {
	}

	public record Block(String name) {
		public class_2680 method_9564() {
			return new class_2680(this);
		}
	}
}
