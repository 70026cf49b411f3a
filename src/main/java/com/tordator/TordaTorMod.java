/*
 * Entry point: registers two commands, drives the three tick queues from a single end-of-tick hook
 * and clears a player's armed strike on disconnect.
 */
package com.tordator;

import com.tordator.command.OrbitalCommand;
import com.tordator.command.TotemTriggerCommand;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TordaTorMod implements ModInitializer {
	public static final String MOD_ID = "tordator";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register(OrbitalCommand::register);
		CommandRegistrationCallback.EVENT.register(TotemTriggerCommand::register);
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// The scheduler runs first, so a `TRIGGER` it fires queues its restore before
			// `RedstonePulse.tick` runs, which restores the block in this same call; a nuke
			// scheduled here starts spawning in this tick too.
			OrbitalScheduler.tick(server);
			RedstonePulse.tick(server);
			NukeManager.tick(server);
		});
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> OrbitalState.disarm(handler.method_32311().method_5667()));
		LOGGER.info("Wither Cannon loaded");
	}
}
