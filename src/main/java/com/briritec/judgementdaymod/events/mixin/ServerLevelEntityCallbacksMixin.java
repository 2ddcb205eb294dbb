/*
 * At the end of method_31437 in the level's nested callbacks class, passes the entity and its
 * level to ModEvents.entityLeave. That notifies UnattendedChunkHandler and then
 * ApocalypseDamageHandler. An entity whose level is not a class_3218 is ignored.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_3218$class_5526")
public class ServerLevelEntityCallbacksMixin {
    @Inject(method = "method_31437(Lnet/minecraft/class_1297;)V", at = @At("TAIL"))
    private void judgementday$onTrackingEnd(class_1297 entity, CallbackInfo ci) {
        if (entity.method_37908() instanceof class_3218 level) {
            ModEvents.entityLeave(entity, level);
        }
    }
}
