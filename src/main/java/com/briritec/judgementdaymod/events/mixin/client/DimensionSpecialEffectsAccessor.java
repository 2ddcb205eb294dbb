package com.briritec.judgementdaymod.events.mixin.client;

import it.unimi.dsi.fastutil.objects.Object2ObjectMap;

import net.minecraft.class_2960;
import net.minecraft.class_5294;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5294.class)
public interface DimensionSpecialEffectsAccessor {
    @Accessor("field_24609")
    static Object2ObjectMap<class_2960, class_5294> getEffects() {
        // Mixin replaces this body with the field getter. Reaching it means the accessor was not
        // applied.
        throw new AssertionError();
    }
}
