/*
 * Checks the catch-up of chunk 0,0 as days pass: which blocks each step rewrites, that the phase
 * in ApocalypseChunkData survives a save and reload, and when the chunk and its light reach a
 * connected player. set writes straight into the chunk, and chunkSends counts full-chunk packets
 * for chunk 0,0. toDay moves the day and runs 20 ticks so that catch-up can happen.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.setup.ModBlocks;
import com.briritec.judgementdaymod.utilities.ApocalypseChunkData;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2672;
import net.minecraft.class_2676;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BurnTest extends ModTest {
    private class_2248 block(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    private void set(int x, int y, int z, class_2248 block) {
        world.method_8500(new class_2338(x, y, z)).method_12010(new class_2338(x, y, z), block.method_9564(), false);
    }

    private int phase() {
        return ApocalypseChunkData.get(world).getPhase(new class_1923(0, 0));
    }

    private static int chunkSends(class_3222 player) {
        return sent(player, class_2672.class, p -> p.method_11523() == 0 && p.method_11524() == 0).size();
    }

    private void toDay(int day) {
        day(day);
        ticks(20);
    }

    @Test
    void watchedChunkCatchesUpStepByStepAndKeepsItsPhase() {
        set(0, 64, 0, class_2246.field_10431);
        // Gives this chunk the method_12028 value 3000, the same value OreTest uses for chunks it
        // treats as touched.
        world.method_8500(new class_2338(0, 64, 0)).method_12028(3000);
        class_3222 player = connect();
        ticks(20);
        // Connecting sends the chunk once.
        assertEquals(1, chunkSends(player));
        toDay(2);
        // Step 1 at day 2 leaves field_10124 at height 64 and field_10566 beneath it, while the
        // water at 12,63,12 lasts until step 2 at day 4.
        assertEquals(class_2246.field_10124, block(2, 64, 2));
        assertEquals(class_2246.field_10566, block(2, 63, 2));
        assertEquals(class_2246.field_10566, block(9, 63, 9));
        assertEquals(class_2246.field_10382, block(12, 63, 12));
        toDay(4);
        assertEquals(class_2246.field_10124, block(12, 63, 12));
        assertEquals(class_2246.field_10503, block(6, 67, 6));
        toDay(6);
        // field_10503 burns at step 3 on day 6, but field_10431 burns only at step 4 on day 8;
        // fire turns to ash at step 5 on day 10.
        assertEquals(class_2246.field_10036, block(6, 67, 6));
        assertEquals(class_2246.field_10431, block(0, 64, 0));
        toDay(8);
        assertEquals(class_2246.field_10036, block(0, 64, 0));
        toDay(10);
        assertEquals(ModBlocks.ASH_BLOCK.get(), block(0, 64, 0));
        assertEquals(ModBlocks.ASH_BLOCK.get(), block(7, 68, 7));
        assertEquals(5, phase());
        // Two method_125 calls followed by a reload show that the phase comes back from storage.
        world.method_17983().method_125();
        world.method_17983().method_125();
        world.method_17983().reload();
        assertEquals(5, phase());
        toDay(20);
        // Day 20 is the end day, so DONE is stored.
        assertEquals(999, phase());
    }

    @Test
    void chunkAlreadyCaughtUpIsLeftAlone() {
        toDay(2);
        connect();
        ticks(20);
        set(5, 64, 5, class_2246.field_10479);
        // The field_10479 was placed after catch-up; a second connect leaves it in place because
        // the saved step already matches.
        connect();
        ticks(20);
        assertEquals(class_2246.field_10479, block(5, 64, 5));
        assertEquals(1, phase());
    }

    @Test
    void chunkIsResentOnceItsLightIsDoneAndSpilledLightReachesTheWatcher() {
        set(0, 64, 8, class_2246.field_10503);
        toDay(4);
        class_3222 player = connect();
        ticks(20);
        int sends = chunkSends(player);
        day(6);
        ticks(1);
        assertEquals(class_2246.field_10036, block(0, 64, 8));
        ticks(1);
        // There is no send on the tick after the fire appears; the resend comes one tick later,
        // once the light work is done.
        assertEquals(sends, chunkSends(player));
        ticks(1);
        assertEquals(sends + 1, chunkSends(player));
        ticks(4);
        // The fire is at x 0, so its light spills into chunk -1,0, and a light packet for that
        // chunk with bit 9 set reaches the player.
        assertTrue(sent(player, class_2676.class, p -> p.method_11558() == -1 && p.method_11554() == 0 && p.block.get(9)).size() > 0);
        sends = chunkSends(player);
        day(10);
        ticks(3);
        // The ash step is resent on the fourth tick after the day change.
        assertEquals(sends, chunkSends(player));
        ticks(1);
        assertEquals(sends + 1, chunkSends(player));
    }
}
