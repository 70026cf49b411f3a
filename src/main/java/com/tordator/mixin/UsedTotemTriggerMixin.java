/*
 * Hooks the head of class_2148's method_9165 and forwards its class_3222 player and class_1799
 * stack to TotemTriggerLink.handleTotemPop before the original body runs; the original is never
 * cancelled.
 */
package com.tordator.mixin;

import com.tordator.TotemTriggerLink;

import net.minecraft.class_1799;
import net.minecraft.class_2148;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2148.class)
public abstract class UsedTotemTriggerMixin {
	@Inject(method = "method_9165", at = @At("HEAD"))
	private void tordator$onTotemPop(class_3222 player, class_1799 stack, CallbackInfo ci) {
		TotemTriggerLink.handleTotemPop(player, stack);
	}
}
