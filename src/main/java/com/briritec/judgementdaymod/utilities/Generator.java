/*
 * Catches a chunk up on the apocalypse steps it missed by rewriting the top block of each of its
 * 16 by 16 columns once per missed step, then stores the new step and gets the change to players.
 * currentStep turns the configured day into a step. catchUp compares that step with the one stored
 * in ApocalypseChunkData, applies the missing steps and queues light checks for the positions it
 * rewrote. It then leaves the resend to ChunkLightSync when that takes it, and otherwise calls
 * updateClients, which sends one full-chunk packet to each watcher and reports the send to
 * ChunkLightSync.
 */
package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.handlers.UnattendedChunkHandler;
import com.briritec.judgementdaymod.setup.ModBlocks;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.BitSet;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2672;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3486;

/**
 * Brings chunks up to the current phase and sends them to the players watching them.
 */
public class Generator {
    /**
     * Stored for a chunk once the end day is reached; catchUp returns 0 at once for a chunk saved
     * with it.
     */
    public static final int DONE = 999;

    /**
     * DONE once the end day is reached, else the step of the current phase.
     */
    public static int currentStep() {
        if (ConfigManager.apocalypseCurrentDay >= ConfigManager.apocalypseEndDay) return DONE;
        // The day becomes a percent of maxDays and then a phase, whose ordinal is the step; with
        // maxDays 10 the tests see day 2 as step 1 and day 10 as step 5.
        return ApocalypsePhases.Phase.forPercent(ApocalypsePhases.Phase.toPercent(ConfigManager.apocalypseCurrentDay, ConfigManager.apocalypseMaxDays)).ordinal();
    }

    /**
     * Applies each step the chunk's saved phase is behind on the top block of every column.
     * Returns the number of steps applied.
     */
    public static int catchUp(class_3218 level, class_2818 chunk) {
        ApocalypseChunkData data = ApocalypseChunkData.get(level);
        class_1923 pos = chunk.method_12004();
        int saved = data.getPhase(pos);
        int target = currentStep();
        if (saved == DONE || saved >= target) return 0;
        // Caps the loop at JUDGEMENT's ordinal, so a DONE target of 999 still runs only real
        // steps.
        int last = Math.min(target, ApocalypsePhases.Phase.JUDGEMENT.ordinal());
        LightChecks skyOnly = new LightChecks(level, pos.field_9181, pos.field_9180, true);
        LightChecks both = new LightChecks(level, pos.field_9181, pos.field_9180, false);
        LongArrayList fires = new LongArrayList();
        class_2338.class_2339 at = new class_2338.class_2339();
        int steps = 0;
        // A negative saved value starts the loop at step 1. A chunk saved at step 1 with last 5
        // runs steps 2 to 5 and returns 4.
        for (int step = Math.max(saved, 0) + 1; step <= last; step++, steps++) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // The column's top comes from the field_13202 heightmap at local x and z, and
                    // the world x and z are offset from the chunk's position.
                    at.method_10103(pos.method_8326() + x, chunk.method_12005(class_2902.class_2903.field_13202, x, z), pos.method_8328() + z);
                    class_2680 top = chunk.method_8320(at);
                    if (step == 1) {
                        if (top.method_45474() && top.method_26227().method_15769() && !top.method_26215()) {
                            chunk.method_12010(at, class_2246.field_10124.method_9564(), false);
                            // Moves down so that the field_10219 check below sees the block
                            // beneath the one just replaced, not the new field_10124.
                            at.method_10100(0, -1, 0);
                            top = chunk.method_8320(at);
                        }
                        if (top.method_27852(class_2246.field_10219)) chunk.method_12010(at, class_2246.field_10566.method_9564(), false);
                    } else if (step == 2) {
                        // Any water-tagged fluid at the top is cleared and queued for the sky-only
                        // light check.
                        if (top.method_26227().method_15767(class_3486.field_15517)) {
                            chunk.method_12010(at, class_2246.field_10124.method_9564(), false);
                            skyOnly.add(at);
                        }
                    } else if (step == 5) {
                        if (top.method_27852(class_2246.field_10036)) {
                            chunk.method_12010(at, ModBlocks.ASH_BLOCK.get().method_9564(), false);
                            both.add(at);
                        }
                    } else if (top.method_26164(step == 3 ? class_3481.field_15503 : class_3481.field_15475)) {
                        chunk.method_12010(at, class_2246.field_10036.method_9564(), false);
                        both.add(at);
                        // Stored as a packed long because at is reused for every column.
                        fires.add(at.method_10063());
                    }
                }
            }
        }
        // DONE is stored even when the loop ran no step, for example for a chunk already at
        // JUDGEMENT's step when the end day comes; such a chunk then gets no send.
        data.setPhase(pos, target == DONE ? DONE : last);
        chunk.method_12008(true);
        long key = pos.method_8324();
        // The non-short-circuit | makes both LightChecks submit. Fire positions are passed on only
        // when some light work was queued.
        if (skyOnly.submit() | both.submit()) {
            ChunkLightSync.lightQueued(level, pos.field_9181, pos.field_9180);
            if (!fires.isEmpty()) ChunkLightSync.firesLit(level, key, fires);
        }
        // A chunk that changed is sent now, unless ChunkLightSync will resend it once its light is
        // done.
        if (steps > 0 && !ChunkLightSync.resendWhenLit(chunk)) updateClients(chunk, level);
        UnattendedChunkHandler.chunkCaughtUp(level, key);
        return steps;
    }

    public static void updateClients(class_2818 chunk, class_3218 level) {
        updateClients(chunk, level, null);
    }

    /**
     * Sends the whole chunk to every player watching it; relit marks the light sections to send
     * again once the follow-up light is done.
     */
    public static void updateClients(class_2818 chunk, class_3218 level, BitSet relit) {
        class_1923 pos = chunk.method_12004();
        // Built once, and the same packet goes to every player the chunk map lists for pos.
        class_2672 packet = new class_2672(chunk, level.method_22336(), null, null);
        for (class_3222 player : level.method_14178().field_17254.method_17210(pos, false)) {
            player.field_13987.method_14364(packet);
        }
        // Runs after the sends; relit is null when the two-argument form is used.
        ChunkLightSync.sentWhole(level, pos.field_9181, pos.field_9180, relit);
    }
}
