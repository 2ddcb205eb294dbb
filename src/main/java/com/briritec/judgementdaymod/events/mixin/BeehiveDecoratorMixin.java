/*
 * Brackets method_23469. At its start EMPTY_NEW_NESTS is set when extinction applies to the
 * context's world, and at its return the flag is reset to false. Hives placed in between therefore
 * get no bees, through BeehiveBlockEntityMixin.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;

import net.minecraft.class_4659;
import net.minecraft.class_4662;
import net.minecraft.class_5281;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4659.class)
public class BeehiveDecoratorMixin {
    @Inject(method = "method_23469", at = @At("HEAD"), require = 0)
    private void judgementday$onPlaceStart(class_4662.class_7402 context, CallbackInfo ci) {
        // isExtinctIn runs only when isExtinct is true and the context level is a class_5281.
        boolean extinct = AnimalExtinctionHandler.isExtinct()
                && context.method_43316() instanceof class_5281 level
                && AnimalExtinctionHandler.isExtinctIn(level.method_8410());
        AnimalExtinctionHandler.EMPTY_NEW_NESTS.set(extinct);
    }

    @Inject(method = "method_23469", at = @At("RETURN"), require = 0)
    private void judgementday$onPlaceEnd(class_4662.class_7402 context, CallbackInfo ci) {
        AnimalExtinctionHandler.EMPTY_NEW_NESTS.set(false);
    }
}
