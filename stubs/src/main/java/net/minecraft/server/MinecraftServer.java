// Stand-in for Minecraft's server, not the real game: queued tasks, then END_SERVER_TICK, each tick.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final PrintStream out;
	private final PlayerList playerList = new PlayerList();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(PrintStream out) {
		this.out = out;
	}

	public PlayerList method_3760() {
		return this.playerList;
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	/**
	 * Runs only tasks queued before it starts, then the end-tick event; unlike the game, no world
	 * is ticked.
	 */
	public void tick() {
		for (int queued = this.tasks.size(); queued > 0; queued--) {
			this.tasks.poll().run();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public static final class PlayerList {
		public final Map<UUID, class_3222> players = new LinkedHashMap<>();

		public class_3222 method_14602(UUID id) {
			return this.players.get(id);
		}
	}
}
