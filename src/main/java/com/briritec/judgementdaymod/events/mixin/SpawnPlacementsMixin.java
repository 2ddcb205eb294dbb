package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;

import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1317.class)
public class SpawnPlacementsMixin {
    /**
     * Runs at RETURN so the vanilla rules decide first. It can only turn an allowed placement into
     * a refusal, never allow a refused one.
     */
    @Inject(method = "method_20638", at = @At("RETURN"), cancellable = true)
    private static void judgementday$onCheckSpawnRules(class_1299<?> type, class_5425 level,
            class_3730 spawnType, class_2338 pos, class_5819 random, CallbackInfoReturnable<Boolean> cir) {
        if (AnimalExtinctionHandler.refusesPlacement(type, level, spawnType)) {
            cir.setReturnValue(false);
        }
    }
}
