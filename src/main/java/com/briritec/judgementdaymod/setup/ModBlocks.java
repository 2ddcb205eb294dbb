/*
 * Creates the ash block when the class loads; register, callable only within the setup package,
 * adds it under judgementday:ash_block to class_7923.field_41175.
 */
package com.briritec.judgementdaymod.setup;

import com.briritec.judgementdaymod.elements.AshBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {
    public static final Registered<class_2248> ASH_BLOCK = new Registered<>(new AshBlock());

    static void register() {
        class_2378.method_10230(class_7923.field_41175, new class_2960("judgementday", "ash_block"), ASH_BLOCK.get());
    }
}
