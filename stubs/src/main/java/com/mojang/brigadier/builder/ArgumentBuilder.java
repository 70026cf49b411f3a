// Stand-in for Brigadier's ArgumentBuilder, not the real library: the builders are the command tree's nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final String name;
	private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;

	protected ArgumentBuilder(String name) {
		this.name = name;
	}

	protected abstract T getThis();

	/**
	 * Not part of real ArgumentBuilder: it stands in for node parsing, a literal comparing the
	 * word and an argument parsing and storing it.
	 */
	public abstract boolean matches(String word, Map<String, Object> arguments) throws CommandSyntaxException;

	public String getName() {
		return this.name;
	}

	// Adding a node under a name that is already there merges the two.
	public T then(ArgumentBuilder<S, ?> argument) {
		ArgumentBuilder<S, ?> existing = this.children.putIfAbsent(argument.name, argument);
		if (existing != null && existing != argument) {
			if (argument.command != null) {
				existing.command = argument.command;
			}
			argument.children.values().forEach(existing::then);
		}
		return this.getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return this.getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this.getThis();
	}

	public Collection<ArgumentBuilder<S, ?>> getChildren() {
		return this.children.values();
	}

	public Command<S> getCommand() {
		return this.command;
	}

	public Predicate<S> getRequirement() {
		return this.requirement;
	}
}
