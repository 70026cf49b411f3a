/*
 * Runs at the head of class_1787's method_7836 and gives SlopRod.handleUse the world, player and
 * hand first. A true result cancels the original method with a fixed result, while false lets the
 * original run unchanged.
 */
package com.tordator.mixin;

import com.tordator.SlopRod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1787;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Grabs the right-click on a fishing rod before the vanilla cast logic can process it.
 */
@Mixin(class_1787.class)
public abstract class FishingRodItemMixin {
	@Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
	private void tordator$useSlopRod(
			class_1937 world,
			class_1657 player,
			class_1268 hand,
			CallbackInfoReturnable<class_1269> cir) {
		if (SlopRod.handleUse(world, player, hand)) {
			// Setting a return value on this cancellable injection ends the target method here, so
			// none of its own body runs for this use.
			cir.setReturnValue(class_1269.field_5812);
		}
	}
}
