/*
 * Forwards chunk light events to ChunkLightSync, only for class_3218 levels. Before method_14006
 * runs, and only while the holder's field_25803 flag is set, it passes the method_8324 value of
 * field_13864 together with field_25804. Each method_14012 call forwards the light layer and the
 * section index.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.utilities.ChunkLightSync;

import net.minecraft.class_1923;
import net.minecraft.class_1944;
import net.minecraft.class_2818;
import net.minecraft.class_3193;
import net.minecraft.class_3218;
import net.minecraft.class_5539;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3193.class)
public class ChunkHolderMixin {
    /**
     * Declared with a broader type, so both hooks narrow it to class_3218 first and do nothing
     * otherwise.
     */
    @Shadow @Final private class_5539 field_26929;
    @Shadow @Final class_1923 field_13864;

    @Inject(method = "method_14006", at = @At("HEAD"), require = 0)
    private void judgementday$beforeBroadcast(class_2818 chunk, CallbackInfo ci) {
        class_3193 self = (class_3193) (Object) this;
        if (self.field_25803 && field_26929 instanceof class_3218 level) {
            // field_26929 is passed twice, once narrowed to class_3218 and once as its declared
            // type.
            ChunkLightSync.beforeBroadcast(level, field_13864.method_8324(), self.field_25804, field_26929);
        }
    }

    @Inject(method = "method_14012", at = @At("HEAD"), require = 0)
    private void judgementday$onSectionLightChanged(class_1944 layer, int sectionY, CallbackInfo ci) {
        if (field_26929 instanceof class_3218 level) {
            ChunkLightSync.sectionLightChanged(level, field_13864.method_8324(), layer, sectionY);
        }
    }
}
