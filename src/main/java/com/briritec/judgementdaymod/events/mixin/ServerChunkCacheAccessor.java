package com.briritec.judgementdaymod.events.mixin;

import net.minecraft.class_3215;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor exposing the cache's field_17254 chunk map as a class_3898, which can then be cast to
 * ChunkMapAccessor.
 */
@Mixin(class_3215.class)
public interface ServerChunkCacheAccessor {
    @Accessor("field_17254")
    class_3898 getChunkMap_JD();
}
