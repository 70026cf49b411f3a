// Stand-in for Minecraft's item stack, not the real game: a null item makes an empty stack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public final class_1792 item;
	public int count;
	public int damage;
	private final Map<class_9334.ComponentType<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
		this.count = item == null ? 0 : 1;
	}

	public boolean method_31574(class_1792 item) {
		return this.count > 0 && this.item == item;
	}

	public int method_7936() {
		return this.item.maxDamage;
	}

	/**
	 * Stores the damage as given, without clamping it to 0 through the maximum as the game's stack
	 * does.
	 */
	public void method_7974(int damage) {
		this.damage = damage;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(this.item);
		copy.count = this.count;
		copy.damage = this.damage;
		copy.components.putAll(this.components);
		return copy;
	}

	public void method_7934(int amount) {
		this.count -= amount;
	}

	public <T> void method_57379(class_9334.ComponentType<T> type, T value) {
		this.components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9334.ComponentType<T> type) {
		return (T) this.components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9334.ComponentType<T> type, T fallback) {
		return (T) this.components.getOrDefault(type, fallback);
	}

	public void method_57381(class_9334.ComponentType<?> type) {
		this.components.remove(type);
	}
}
