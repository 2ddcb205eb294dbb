/*
 * Lets the mod's right-click handlers take over item use on a block. The hook returns early,
 * leaving vanilla untouched, when method_45382 on the clicked block rejects the level's
 * method_45162 value. Otherwise ModEvents.rightClickBlock runs, and any non-null result becomes
 * the return value, skipping the original.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerGameModeMixin {
    @Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
    private void judgementday$onUseItemOn(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (!level.method_8320(hit.method_17777()).method_26204().method_45382(level.method_45162())) return;
        class_1269 result = ModEvents.rightClickBlock(player, hand, hit);
        if (result != null) cir.setReturnValue(result);
    }
}
