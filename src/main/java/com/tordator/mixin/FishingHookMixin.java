/*
 * Injects at the return of a class_1536 constructor that takes a class_1657 thrower, a class_1937
 * world and two ints. When the thrower is a class_3222 and the world a class_3218, it asks
 * OrbitalState.tryConsume for an armed entry. If one is present, the new hook is queued for
 * removal on the level's executor, and an orbital event is scheduled from the armed type, params
 * and delay, keyed by the player's method_5667 value.
 */
package com.tordator.mixin;

import com.tordator.OrbitalScheduler;
import com.tordator.OrbitalState;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1536.class)
public abstract class FishingHookMixin {
	@Inject(method = "<init>(Lnet/minecraft/class_1657;Lnet/minecraft/class_1937;II)V", at = @At("RETURN"))
	private void tordator$onPlayerCast(
			class_1657 thrower,
			class_1937 world,
			int luckBonus,
			int waitTimeReductionTicks,
			CallbackInfo ci
	) {
		// Both pattern bindings are used below; any other thrower or world type returns before
		// tryConsume is called, so nothing is consumed.
		if (!(thrower instanceof class_3222 player) || !(world instanceof class_3218 level)) {
			return;
		}

		OrbitalState.tryConsume(player).ifPresent(armed -> {
			class_1536 hook = (class_1536) (Object) this;

			// Discard the hook later on the server thread, once its construction has finished.
			level.method_8503().execute(() -> {
				// By the time the queued task runs, the hook may already report true from
				// method_31481, in which case method_31472 is skipped.
				if (!hook.method_31481()) {
					hook.method_31472();
				}
			});

			// Scheduling happens at once, not after the queued discard, and its timing comes only
			// from the armed delay.
			OrbitalScheduler.schedule(
					level,
					armed.type(),
					player.method_5667(),
					armed.params(),
					armed.delay()
			);
		});
	}
}
