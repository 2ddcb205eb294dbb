/*
 * On entry to method_6078, passes the dying entity to ModEvents.livingDeath, and from there to
 * ApocalypseDamageHandler. This happens only when the entity's level returns false from
 * method_8608.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void judgementday$onDie(class_1282 damageSource, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!self.method_37908().method_8608()) ModEvents.livingDeath(self);
    }
}
