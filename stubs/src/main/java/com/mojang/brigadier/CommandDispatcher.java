// Stand-in for Brigadier's CommandDispatcher, not the real library: parses words split on spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		this.root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandSyntaxException unknown = new CommandSyntaxException(() -> "Unknown or incomplete command");
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S, ?> node = this.root;
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> next = null;
			CommandSyntaxException error = unknown;
			// Children are tried in insertion order and the first that accepts the word wins; real
			// Brigadier tries a matching literal before any argument.
			for (ArgumentBuilder<S, ?> child : node.getChildren()) {
				if (!child.getRequirement().test(source)) {
					continue;
				}
				try {
					if (child.matches(word, arguments)) {
						next = child;
						break;
					}
				} catch (CommandSyntaxException e) {
					error = e;
				}
			}
			if (next == null) {
				throw error;
			}
			node = next;
		}
		if (node.getCommand() == null) {
			throw unknown;
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
