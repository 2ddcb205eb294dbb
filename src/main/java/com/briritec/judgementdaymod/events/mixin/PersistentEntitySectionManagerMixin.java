/*
 * Routes every entity add in class_3218 levels through ModEvents.entityJoin before the original
 * method runs. When entityJoin returns false, the original is skipped and false is returned, so
 * the entity is not added. Other access objects and levels fall through unchanged.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5568;
import net.minecraft.class_5579;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5579.class)
public class PersistentEntitySectionManagerMixin {
    @Inject(method = "method_31820(Lnet/minecraft/class_5568;Z)Z", at = @At("HEAD"), cancellable = true)
    private void judgementday$onAddEntity(class_5568 access, boolean loadedFromDisk, CallbackInfoReturnable<Boolean> cir) {
        if (access instanceof class_1297 entity && entity.method_37908() instanceof class_3218
                && !ModEvents.entityJoin(entity, loadedFromDisk)) {
            cir.setReturnValue(false);
        }
    }
}
