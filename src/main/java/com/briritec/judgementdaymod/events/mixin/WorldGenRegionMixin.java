package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.SpawnCancellable;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_3233;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3233.class)
public class WorldGenRegionMixin {
    /**
     * Runs at HEAD so a mob flagged as cancelled is never added. Returning false reports the add
     * as failed to the caller.
     */
    @Inject(method = "method_8649", at = @At("HEAD"), cancellable = true)
    private void judgementday$onAddFreshEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1308 mob && ((SpawnCancellable) mob).judgementday$isSpawnCancelled()) {
            cir.setReturnValue(false);
        }
    }
}
