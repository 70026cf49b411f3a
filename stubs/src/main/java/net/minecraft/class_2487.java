// Stand-in for Minecraft's compound tag, not the real game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 {
	private final Map<String, Object> entries = new LinkedHashMap<>();

	public void method_10582(String key, String value) {
		this.entries.put(key, value);
	}

	public void method_10569(String key, int value) {
		this.entries.put(key, value);
	}

	public void method_10566(String key, class_2487 value) {
		this.entries.put(key, value);
	}

	public Optional<class_2487> method_10562(String key) {
		return this.get(key, class_2487.class);
	}

	public Optional<Integer> method_10550(String key) {
		return this.get(key, Integer.class);
	}

	public Optional<String> method_10558(String key) {
		return this.get(key, String.class);
	}

	public void method_10551(String key) {
		this.entries.remove(key);
	}

	public boolean method_33133() {
		return this.entries.isEmpty();
	}

	private <T> Optional<T> get(String key, Class<T> type) {
		Object value = this.entries.get(key);
		return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
	}

	class_2487 copy() {
		class_2487 copy = new class_2487();
		this.entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 nested ? nested.copy() : value));
		return copy;
	}

	/**
	 * Prints Java map form such as {key=1}, not the game's SNBT text such as {key:1}.
	 */
	@Override
	public String toString() {
		return this.entries.toString();
	}
}
