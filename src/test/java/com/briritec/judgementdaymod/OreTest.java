/*
 * Checks when ores are added to chunks near a connecting player. Untouched chunks without ores get
 * the biome's ores. Chunks that already have ores, carry the method_12028 value 3000, hold a block
 * entity, or come from another generator get none. ores counts field_10418 and field_10212 states
 * across a chunk's sections, and placeOres runs ticks with a pause between the batches.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.setup.ApocalypseChunkGenerator;
import com.briritec.judgementdaymod.utilities.ApocalypseChunkData;

import host.Example;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2794;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class OreTest extends ModTest {
    private class_2818 chunk(int x, int z) {
        return world.method_14178().method_21730(x, z);
    }

    private int ores(int x, int z) {
        int[] ores = {0};
        for (class_2826 section : chunk(x, z).method_12006()) {
            // The count never drops below zero, so the predicate answers false for every state and
            // no state stops the scan early.
            section.method_19523(state -> (ores[0] += state.method_27852(class_2246.field_10418) || state.method_27852(class_2246.field_10212) ? 1 : 0) < 0);
        }
        return ores[0];
    }

    private boolean hasOres(int x, int z) {
        return ores(x, z) > 0;
    }

    private void placeOres() throws InterruptedException {
        ticks(5);
        Thread.sleep(200);
        ticks(60);
    }

    @Test
    void untouchedChunksWithoutOresGetTheBiomesOres() throws InterruptedException {
        chunk(1, 0).method_12028(3000);
        class_2338 entity = new class_2338(-10, 64, 5);
        chunk(-1, 0).method_12214().put(entity, new class_2586(entity));
        connect();
        placeOres();
        assertTrue(hasOres(0, 0));
        assertFalse(hasOres(1, 0));
        assertFalse(hasOres(-1, 0));
        ApocalypseChunkData data = ApocalypseChunkData.get(world);
        // Chunk -2,2 is still due for ores, while chunk 0,0 is no longer due after getting them.
        assertTrue(data.isOresDue(new class_1923(-2, 2).method_8324()));
        assertFalse(data.isOresDue(new class_1923(0, 0).method_8324()));
    }

    @Test
    void chunkWithOresAndTouchedChunkSeenAgainGetNone() throws InterruptedException {
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (x != 0 || z != 0) chunk(x, z).method_12028(3000);
        chunk(0, 0).method_12010(new class_2338(5, 10, 5), class_2246.field_10418.method_9564(), false);
        class_3222 player = connect();
        placeOres();
        // The single ore placed by hand stays the only one.
        assertEquals(1, ores(0, 0));
        // Unloads chunk 2,2 and puts back a new terrain chunk marked 3000, loads its outer
        // neighbours, then updates the player's tracking so the chunk is seen again.
        world.method_14178().field_17254.method_20458(new class_1923(2, 2).method_8324(), world.method_14178().field_17254.method_17216(new class_1923(2, 2).method_8324()));
        class_2818 touched = Example.terrain(world, new class_1923(2, 2));
        touched.method_12028(3000);
        world.addChunk(touched);
        for (int[] at : new int[][] {{3, 1}, {3, 2}, {3, 3}, {2, 3}, {1, 3}}) world.addChunk(Example.terrain(world, new class_1923(at[0], at[1])));
        world.method_14178().field_17254.method_18713(player);
        placeOres();
        assertFalse(hasOres(2, 2));
    }

    @Test
    void anotherGeneratorIsKeptAndGetsNoOres() {
        server.stop();
        server = Example.server(biomes -> new class_2794(biomes) { });
        world = server.method_30002();
        server.start();
        connect();
        ticks(60);
        // The anonymous class_2794 subclass stays the generator, and chunk 0,0 gets no ores.
        assertFalse(world.method_14178().method_12129() instanceof ApocalypseChunkGenerator);
        assertFalse(hasOres(0, 0));
    }
}
