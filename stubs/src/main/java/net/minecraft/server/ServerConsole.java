// Stand-in for Minecraft's dedicated server and its console, not the real game: one flat world, one player, lines from standard input.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2148;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7157;
import net.minecraft.class_9334;

public class ServerConsole {
	public final MinecraftServer server;
	public final class_3218 world;
	public final class_3222 player;
	public int playerLevel = 2;
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_2148 usedTotem = new class_2148();

	public ServerConsole(PrintStream out) {
		this.server = new MinecraftServer(out);
		this.world = new class_3218(this.server);
		CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
		this.player = new class_3222(this.world);
		this.player.method_5814(0.5D, 64.0D, 0.5D);
		this.player.inventory.slots[0] = new class_1799(class_1802.field_8378);
		this.player.inventory.slots[1] = new class_1799(class_1802.field_8288);
		this.player.inventory.slots[2] = new class_1799(class_1802.field_8288);
		this.server.method_3760().players.put(this.player.method_5667(), this.player);
	}

	public static void main(String[] args) throws IOException {
		ServerConsole console = new ServerConsole(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				console.run(line.trim());
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	public void run(String line) {
		String[] words = line.split(" +");
		PrintStream out = this.server.out;
		switch (words[0]) {
			case "console" -> this.command(line.substring("console".length()), null, 4);
			case "tick" -> {
				for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
					this.server.tick();
				}
			}
			case "use" -> {
				if (this.player.method_6047().item instanceof class_1787 rod) {
					rod.method_7836(this.world, this.player, class_1268.MAIN_HAND);
				} else {
					out.println("Nothing to use in the main hand.");
				}
			}
			case "look" -> {
				class_2338 target = position(words);
				double dx = target.method_10263() + 0.5D - this.player.method_23317();
				double dy = target.method_10264() + 0.5D - this.player.method_23318() - this.player.eyeHeight;
				double dz = target.method_10260() + 0.5D - this.player.method_23321();
				double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
				this.player.lookDirection = new class_243(dx / length, dy / length, dz / length);
			}
			case "hold" -> this.player.inventory.selectedSlot = Objects.checkIndex(Integer.parseInt(words[1]), 9);
			case "swap" -> {
				class_1799[] slots = this.player.inventory.slots;
				class_1799 mainHand = this.player.method_6047();
				slots[this.player.inventory.selectedSlot] = slots[class_1657.Inventory.OFF_HAND];
				slots[class_1657.Inventory.OFF_HAND] = mainHand;
			}
			case "pop" -> this.pop(out);
			case "leave" -> {
				ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(this.player), this.server);
				this.server.method_3760().players.remove(this.player.method_5667());
			}
			case "join" -> this.server.method_3760().players.put(this.player.method_5667(), this.player);
			case "entities" -> {
				Map<String, List<class_1297>> byType = this.world.entities.stream()
					.collect(Collectors.groupingBy(entity -> entity.type.name(), TreeMap::new, Collectors.toList()));
				byType.forEach((type, entities) -> out.println(type + ": " + entities.size() + " on "
					+ entities.stream().map(class_1297::method_24515).distinct().count() + " positions"));
				if (byType.isEmpty()) {
					out.println("No entities.");
				}
			}
			case "block" -> out.println(this.world.method_8320(position(words)));
			case "inventory" -> {
				for (int slot = 0; slot < this.player.inventory.method_5439(); slot++) {
					class_1799 stack = this.player.inventory.method_5438(slot);
					if (stack.count > 0) {
						class_2561 name = stack.method_58694(class_9334.field_49631);
						out.println("slot " + slot + ": " + stack.item.name + " x" + stack.count + " damage " + stack.damage
							+ (name != null ? " name \"" + name.getString() + "\"" : "")
							+ " data " + stack.method_58694(class_9334.field_49628));
					}
				}
			}
			default -> {
				if (line.startsWith("/")) {
					this.command(line.substring(1), this.player, this.playerLevel);
				} else if (!line.isEmpty()) {
					out.println("Unknown line: " + line);
				}
			}
		}
	}

	private void command(String command, class_1297 entity, int level) {
		class_2168 source = new class_2168(entity, level, this.server.out);
		try {
			this.dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
		}
	}

	// A lethal blow: the first held totem saves the player and is used up.
	private void pop(PrintStream out) {
		class_1799 totem = this.player.method_6047().method_31574(class_1802.field_8288) ? this.player.method_6047() : this.player.method_6079();
		if (!totem.method_31574(class_1802.field_8288)) {
			out.println("No totem of undying held: the player would die.");
			return;
		}
		// Unlike the game, no health is restored and no effects are cleared or given; only the
		// stack shrinks by one and the criterion gets the copy.
		class_1799 used = totem.method_7972();
		totem.method_7934(1);
		out.println("A totem of undying saved the player.");
		this.usedTotem.method_9165(this.player, used);
	}

	private static class_2338 position(String[] words) {
		return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
}
