// Stand-in for Brigadier's LiteralArgumentBuilder, not the real library.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	protected LiteralArgumentBuilder(String literal) {
		super(literal);
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	/**
	 * Brigadier compares literals on the built command node, not on the builder as here.
	 */
	@Override
	public boolean matches(String word, Map<String, Object> arguments) {
		return this.getName().equals(word);
	}
}
