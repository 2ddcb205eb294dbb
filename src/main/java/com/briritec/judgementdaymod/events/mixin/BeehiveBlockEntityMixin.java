/*
 * While AnimalExtinctionHandler.EMPTY_NEW_NESTS is set, cancels method_35292 at its start, so
 * tag-described bees are not stored. Any call of method_21849 clears the flag.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_4482;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4482.class)
public class BeehiveBlockEntityMixin {
    /**
     * With require = 0, a missing target method leaves this hook unapplied instead of failing
     * startup.
     */
    @Inject(method = "method_35292", at = @At("HEAD"), cancellable = true, require = 0)
    private void judgementday$onStoreBee(class_2487 bee, int ticksInHive, boolean hasNectar, CallbackInfo ci) {
        if (AnimalExtinctionHandler.EMPTY_NEW_NESTS.get()) ci.cancel();
    }

    @Inject(method = "method_21849", at = @At("HEAD"), require = 0)
    private void judgementday$onBeeEnters(class_1297 bee, boolean hasNectar, int ticksInHive, CallbackInfo ci) {
        // Resets the flag, so a bee entity arriving later is not blocked by a flag set during nest
        // placement.
        AnimalExtinctionHandler.EMPTY_NEW_NESTS.set(false);
    }
}
