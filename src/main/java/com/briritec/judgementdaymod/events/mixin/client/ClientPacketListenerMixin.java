package com.briritec.judgementdaymod.events.mixin.client;

import com.briritec.judgementdaymod.handlers.ClientPlayerEventHandler;

import net.minecraft.class_2724;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPacketListenerMixin {
    /**
     * Injected at TAIL, after the whole packet handler has run. Every such packet resets the
     * client heat through onPlayerClone.
     */
    @Inject(method = "method_11117", at = @At("TAIL"))
    private void judgementday$onRespawn(class_2724 packet, CallbackInfo ci) {
        ClientPlayerEventHandler.onPlayerClone();
    }
}
