package com.tordator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.server.ServerConsole;

/**
 * Starts the stand-in server as its console does, with the mod that the loader agent loaded from
 * fabric.mod.json, and drives it through console lines.
 */
abstract class ConsoleTest {
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected final ServerConsole console = new ServerConsole(new PrintStream(this.output, true, StandardCharsets.UTF_8));

	protected String run(String... lines) {
		this.output.reset();
		for (String line : lines) {
			this.console.run(line);
		}
		return this.output.toString(StandardCharsets.UTF_8);
	}

	protected <T extends class_1297> List<T> entities(Class<T> type) {
		return this.console.world.entities.stream().filter(type::isInstance).map(type::cast).toList();
	}
}
