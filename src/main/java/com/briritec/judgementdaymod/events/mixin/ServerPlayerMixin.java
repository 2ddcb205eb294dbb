/*
 * Forwards a class_3222's death to ModEvents.livingDeath at the start of its method_6078, with no
 * level check.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ServerPlayerMixin {
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void judgementday$onDie(class_1282 damageSource, CallbackInfo ci) {
        ModEvents.livingDeath((class_3222) (Object) this);
    }
}
