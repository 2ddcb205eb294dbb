package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.events.mixin.ChunkMapAccessor;
import com.briritec.judgementdaymod.utilities.ApocalypseChunkData;

import net.minecraft.class_1923;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2897;

import java.util.Set;

import org.junit.jupiter.api.Test;

class OreTest extends ModTest {
    private class_2818 chunk(int x, int z) {
        return world.method_14178().method_21730(x, z);
    }

    private boolean hasOres(int x, int z) {
        for (class_2826 section : chunk(x, z).method_12006()) {
            if (section.method_19523(state -> state.method_27852(class_2246.field_10418) || state.method_27852(class_2246.field_10212))) return true;
        }
        return false;
    }

    @Test
    void untouchedChunksWithoutOresGetTheBiomesOres() throws InterruptedException {
        chunk(1, 0).method_12028(3000);
        class_2338 entity = new class_2338(-10, 64, 5);
        chunk(-1, 0).method_12214().put(entity, new class_2586(entity));
        connect();
        ticks(5);
        Thread.sleep(200);
        ticks(60);
        assertTrue(hasOres(0, 0));
        assertFalse(hasOres(1, 0));
        assertFalse(hasOres(-1, 0));
        ApocalypseChunkData data = ApocalypseChunkData.get(world);
        assertTrue(data.isOresDue(new class_1923(-2, 2).method_8324()));
        assertFalse(data.isOresDue(new class_1923(0, 0).method_8324()));
    }

    @Test
    void anotherGeneratorPlacesNothing() {
        ((ChunkMapAccessor) world.method_14178().field_17254).setGenerator_JD(new class_2897(new class_1966(Set.of())));
        connect();
        ticks(60);
        assertFalse(hasOres(0, 0));
    }
}
