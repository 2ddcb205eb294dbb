package com.briritec.judgementdaymod.events.mixin.client;

import com.briritec.judgementdaymod.handlers.BigSunRenderer;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererMixin {
    /**
     * Shift AFTER places the call right after the targeted invoke returns, so the big sun is drawn
     * on top of what that call rendered and before the rest of the method.
     */
    @Inject(method = "method_22710", at = @At(value = "INVOKE", shift = At.Shift.AFTER,
            target = "Lnet/minecraft/class_761;method_3257(Lnet/minecraft/class_4587;Lorg/joml/Matrix4f;FLnet/minecraft/class_4184;ZLjava/lang/Runnable;)V"))
    private void judgementday$afterSky(class_4587 poseStack, float partialTick, long finishNanoTime,
            boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightTexture,
            Matrix4f projection, CallbackInfo ci) {
        BigSunRenderer.onRenderSky(poseStack, partialTick);
    }
}
