/*
 * After method_18715 finishes for a player and a chunk, passes both with the map's own level to
 * ModEvents.chunkWatch, which wraps them for DayTracker.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.ModEvents;

import net.minecraft.class_2672;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3898;

import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3898.class)
public class ChunkMapMixin {
    /**
     * This map's level, which becomes the event's level.
     */
    @Shadow @Final
    class_3218 field_17214;

    /**
     * TAIL fires after the body completes, and the packet holder argument goes unused.
     */
    @Inject(method = "method_18715", at = @At("TAIL"))
    private void judgementday$onPlayerLoadedChunk(class_3222 player, MutableObject<class_2672> packet, class_2818 chunk, CallbackInfo ci) {
        ModEvents.chunkWatch(player, chunk, field_17214);
    }
}
