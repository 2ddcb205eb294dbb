package com.briritec.judgementdaymod.events.mixin;

import com.mojang.serialization.Codec;

import net.minecraft.class_1966;
import net.minecraft.class_2794;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2794.class)
public interface ChunkGeneratorAccessor {
    /**
     * Mixin-generated getter for field_12761 of class_2794.
     */
    @Accessor("field_12761")
    class_1966 getBiomeSource_JD();

    @Invoker("method_28506")
    Codec<? extends class_2794> getCodec_JD();
}
