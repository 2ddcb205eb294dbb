/*
 * Gives outside code write access to the chunk map's field_17218 generator, and a call into
 * method_17264, which yields the map's class_3193 holders.
 */
package com.briritec.judgementdaymod.events.mixin;

import net.minecraft.class_2794;
import net.minecraft.class_3193;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3898.class)
public interface ChunkMapAccessor {
    @Accessor("field_17218")
    void setGenerator_JD(class_2794 generator);

    @Invoker("method_17264")
    Iterable<class_3193> getChunks_JD();
}
