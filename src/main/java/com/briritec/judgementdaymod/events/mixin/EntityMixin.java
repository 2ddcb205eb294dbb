/*
 * Gives every entity a lazily created persistent tag and an added-to-world check through
 * PersistentDataHolder. Saving writes the tag under the key ForgeData just before method_5652 is
 * called inside method_5647. Loading reads the same key just before method_5749 is called inside
 * method_5651, so the data survives a save and reload.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.PersistentDataHolder;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_5569;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin implements PersistentDataHolder {
    @Shadow
    private class_5569 field_26996;
    /**
     * Stays null until requested or loaded, and saving skips a null tag, so untouched entities add
     * no ForgeData entry.
     */
    @Unique
    private class_2487 judgementday$persistentData;

    @Override
    public class_2487 judgementday$getPersistentData() {
        if (judgementday$persistentData == null) {
            judgementday$persistentData = new class_2487();
        }
        return judgementday$persistentData;
    }

    @Override
    public boolean judgementday$isAddedToWorld() {
        // Any field_26996 value other than class_5569.field_27243 counts as added.
        return field_26996 != class_5569.field_27243;
    }

    @Inject(method = "method_5647", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5652(Lnet/minecraft/class_2487;)V"))
    private void judgementday$savePersistentData(class_2487 compound, CallbackInfoReturnable<class_2487> cir) {
        if (judgementday$persistentData != null) {
            compound.method_10566("ForgeData", judgementday$persistentData.method_10553());
        }
    }

    @Inject(method = "method_5651", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5749(Lnet/minecraft/class_2487;)V"))
    private void judgementday$loadPersistentData(class_2487 compound, CallbackInfo ci) {
        // Loads only if ForgeData exists as a compound. Otherwise the current field, possibly null,
        // is kept.
        if (compound.method_10573("ForgeData", class_2520.field_33260)) {
            judgementday$persistentData = compound.method_10562("ForgeData");
        }
    }
}
