/*
 * On each server tick, derives the day from the overworld's method_8532 and startDelayDays. On a
 * new day it stores the day in ConfigManager, notifies UnattendedChunkHandler and syncs all
 * players; if the step also changed, it sends the phase title and queues every loaded chunk.
 * Watched overworld chunks join the same queue and unloaded ones leave it. Then queued chunks are
 * caught up through Generator.catchUp and OreRetrofit.onSeen until a per-tick budget runs out. The
 * queue, lastDay and lastStep are static, so clear has to run between servers.
 */
package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.ChunkUnloadEvent;
import com.briritec.judgementdaymod.events.fabric.ChunkWatchEvent;
import com.briritec.judgementdaymod.events.mixin.ChunkMapAccessor;
import com.briritec.judgementdaymod.models.ApocalypseSyncPacket;
import com.briritec.judgementdaymod.models.PhaseTitlePacket;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;
import com.briritec.judgementdaymod.utilities.ConfigManager;
import com.briritec.judgementdaymod.utilities.Generator;
import com.briritec.judgementdaymod.utilities.LightChecks;
import com.briritec.judgementdaymod.utilities.OreRetrofit;

import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2818;
import net.minecraft.class_3193;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Turns the overworld's time into the apocalypse day, tells the players, and works off the
 * queue of chunks waiting to catch up with the phase.
 */
public class DayTracker {
    /**
     * Work per tick: a chunk's catch-up costs 1 per step applied, an ore placement OreRetrofit.WORK.
     */
    private static final float BUDGET = 16F;
    /**
     * Packed chunk positions, kept in the order they were first added. Adding a key that is
     * already present keeps its place, so a chunk is queued only once.
     */
    private static final LongLinkedOpenHashSet waiting = new LongLinkedOpenHashSet();
    /**
     * MIN_VALUE marks that no day has been seen since start or clear.
     */
    private static int lastDay = Integer.MIN_VALUE;
    private static int lastStep = -1;

    public static void onServerTick(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        // Whole days of time minus the delay: for example, 120000 / 24000 = 5, and with
        // startDelayDays 2 that is day 3. During the delay the day is negative.
        int day = (int) (overworld.method_8532() / 24000L) - ConfigManager.startDelayDays;
        if (day != lastDay) {
            // The first update after a start only sets the day and the step.
            boolean started = lastDay != Integer.MIN_VALUE;
            lastDay = day;
            ConfigManager.apocalypseCurrentDay = day;
            UnattendedChunkHandler.onNewDay(overworld);
            NetworkHandler.sendToAll(server, ApocalypseSyncPacket.current());
            int step = Generator.currentStep();
            if (step != lastStep && started) {
                // A step past the last phase sends no title, but the chunks are still queued.
                if (step < ApocalypsePhases.Phase.values().length) {
                    NetworkHandler.sendToAll(server, new PhaseTitlePacket(ApocalypsePhases.Phase.values()[step]));
                }
                queueLoadedChunks(overworld);
            }
            lastStep = step;
        }
        workQueue(overworld);
    }

    private static void queueLoadedChunks(class_3218 overworld) {
        // Only chunks that the chunk map already holds are queued, under the same method_8324 key
        // that the watch and unload events use.
        for (class_3193 holder : ((ChunkMapAccessor) overworld.method_14178().field_17254).getChunks_JD()) {
            class_2818 chunk = holder.method_16144();
            if (chunk != null) waiting.add(chunk.method_12004().method_8324());
        }
    }

    private static void workQueue(class_3218 overworld) {
        if (waiting.isEmpty()) return;
        float budget = BUDGET;
        // LightChecks.end sits in finally, so it runs even when a catch-up throws.
        LightChecks.begin();
        try {
            // The last chunk may overspend the budget: at budget 2, a cost of 5 leaves -3 and ends
            // the loop. Neither leftover budget nor debt carries over to the next tick.
            while (budget > 0 && !waiting.isEmpty()) {
                long key = waiting.removeFirstLong();
                class_2818 chunk = overworld.method_14178().method_21730(class_1923.method_8325(key), class_1923.method_8332(key));
                // A chunk that method_21730 no longer returns leaves the queue without costing any
                // budget.
                if (chunk == null) continue;
                budget -= Generator.catchUp(overworld, chunk);
                if (OreRetrofit.onSeen(overworld, chunk)) budget -= OreRetrofit.WORK;
            }
        } finally {
            LightChecks.end();
        }
    }

    public static void onChunkWatch(ChunkWatchEvent event) {
        if (event.getLevel().method_27983() == class_1937.field_25179) {
            waiting.add(event.getChunk().method_12004().method_8324());
        }
    }

    public static void onChunkUnload(ChunkUnloadEvent event) {
        if (event.getLevel() instanceof class_3218 level && level.method_27983() == class_1937.field_25179) {
            waiting.remove(event.getChunk().method_12004().method_8324());
        }
    }

    public static boolean isWaiting(long chunk) {
        return waiting.contains(chunk);
    }

    public static void onPlayerLoggedIn(class_3222 player) {
        NetworkHandler.sendTo(player, ApocalypseSyncPacket.current());
    }

    public static void clear() {
        waiting.clear();
        lastDay = Integer.MIN_VALUE;
        lastStep = -1;
    }
}
