/*
 * Hooks two player-list methods. After method_14570 completes, DayTracker.onPlayerLoggedIn gets
 * the player. At each return of method_14556, the returned class_3222 goes to
 * ApocalypseDamageHandler.onPlayerRespawn instead of the old player passed in.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.handlers.ApocalypseDamageHandler;
import com.briritec.judgementdaymod.handlers.DayTracker;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3324.class)
public class PlayerListMixin {
    @Inject(method = "method_14570", at = @At("TAIL"))
    private void judgementday$onPlaceNewPlayer(class_2535 connection, class_3222 player, CallbackInfo ci) {
        DayTracker.onPlayerLoggedIn(player);
    }

    @Inject(method = "method_14556", at = @At("RETURN"))
    private void judgementday$onRespawn(class_3222 old, boolean keepEverything, CallbackInfoReturnable<class_3222> cir) {
        ApocalypseDamageHandler.onPlayerRespawn(cir.getReturnValue());
    }
}
