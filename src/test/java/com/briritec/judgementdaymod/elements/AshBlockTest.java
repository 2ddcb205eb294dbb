/*
 * Checks two AshBlock behaviours directly, without placing the block: how method_10132 changes a
 * falling entity's velocity, and the int that method_10130 returns for the default state at 0, 64,
 * 0.
 */
package com.briritec.judgementdaymod.elements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briritec.judgementdaymod.ModTest;
import com.briritec.judgementdaymod.setup.ModBlocks;

import net.minecraft.class_1299;
import net.minecraft.class_1540;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class AshBlockTest extends ModTest {
    @Test
    void fallingAshSlowsOnlyVerticallyAndDustsInItsOwnColour() {
        AshBlock ash = (AshBlock) ModBlocks.ASH_BLOCK.get();
        class_1540 falling = class_1299.field_6089.method_5883(world);
        falling.method_18799(new class_243(0.5, -1.0, -0.25));
        ash.method_10132(falling);
        assertEquals(0.5, falling.method_18798().field_1352, 1e-9);
        // Only the y part is scaled, here from -1.0 to -0.8, a factor of 0.8, while x 0.5 and z
        // -0.25 must come through unchanged; the 1e-9 tolerance allows for rounding in the
        // scaling.
        assertEquals(-0.8, falling.method_18798().field_1351, 1e-9);
        assertEquals(-0.25, falling.method_18798().field_1350, 1e-9);
        assertEquals(7039851, ash.method_10130(ash.method_9564(), world, new class_2338(0, 64, 0)));
    }
}
