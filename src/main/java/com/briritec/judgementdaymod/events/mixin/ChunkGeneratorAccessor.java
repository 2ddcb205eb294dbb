/*
 * Accessor that exposes the generator's field_12761, typed class_1966, through getBiomeSource_JD.
 */
package com.briritec.judgementdaymod.events.mixin;

import net.minecraft.class_1966;
import net.minecraft.class_2794;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2794.class)
public interface ChunkGeneratorAccessor {
    @Accessor("field_12761")
    class_1966 getBiomeSource_JD();
}
