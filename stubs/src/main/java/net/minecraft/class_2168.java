// Stand-in for Minecraft's command source, not the real game: messages go to the console's output.
package net.minecraft;

import java.io.PrintStream;
import java.util.function.Supplier;

public class class_2168 {
	private final class_1297 entity;
	private final int level;
	private final PrintStream out;

	public class_2168(class_1297 entity, int level, PrintStream out) {
		this.entity = entity;
		this.level = level;
		this.out = out;
	}

	public class_1297 method_9228() {
		return this.entity;
	}

	public void method_9213(class_2561 message) {
		this.out.println(message.getString());
	}

	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
		this.out.println(feedback.get().getString());
	}

	boolean hasLevel(int level) {
		return this.level >= level;
	}
}
