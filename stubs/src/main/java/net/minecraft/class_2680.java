// Stand-in for Minecraft's block state, not the real game.
package net.minecraft;

public record class_2680(class_2246.Block block) {
	@Override
	public String toString() {
		return this.block.name();
	}
}
