/*
 * Skips a whole spawn category's pass over a chunk whenever
 * AnimalExtinctionHandler.skipsNaturalSpawning answers true for that level and category.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;

import net.minecraft.class_1311;
import net.minecraft.class_1948;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1948.class)
public class NaturalSpawnerMixin {
    @Inject(method = "method_8663", at = @At("HEAD"), cancellable = true)
    private static void judgementday$onSpawnCategory(class_1311 category, class_3218 level, class_2818 chunk,
            class_1948.class_5261 checker, class_1948.class_5259 runner, CallbackInfo ci) {
        // Cancelling at HEAD returns before method_8663 does any work, so this call spawns nothing
        // of that category. Each call brings its own category, so each category is checked on its
        // own.
        if (AnimalExtinctionHandler.skipsNaturalSpawning(level, category)) ci.cancel();
    }
}
