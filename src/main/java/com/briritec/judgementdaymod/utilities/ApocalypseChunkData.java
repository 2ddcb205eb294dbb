/*
 * Keeps a map from chunk key to step, a set of chunk keys due for ores, and a one-way ore flag in
 * the level's saved data, which is reached through get. Each setter calls method_80 only when the
 * stored value actually changes. method_75 writes the map as two parallel arrays, which load pairs
 * back together.
 */
package com.briritec.judgementdaymod.utilities;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * Saved per level: the phase each chunk was caught up to, and the ore retrofit state.
 */
public class ApocalypseChunkData extends class_18 {
    private static final String ID = "judgementday_chunks";

    private final Long2IntOpenHashMap phases = new Long2IntOpenHashMap();
    private final LongOpenHashSet oresDue = new LongOpenHashSet();
    private boolean oresRetrofit;

    public ApocalypseChunkData() {
        // This default is the -1 that both getPhase and the put in setPhase return for an unknown
        // chunk.
        phases.defaultReturnValue(-1);
    }

    public static ApocalypseChunkData get(class_3218 level) {
        return level.method_17983().method_17924(ApocalypseChunkData::load, ApocalypseChunkData::new, ID);
    }

    private static ApocalypseChunkData load(class_2487 tag) {
        ApocalypseChunkData data = new ApocalypseChunkData();
        long[] chunks = tag.method_10565("Chunks");
        int[] steps = tag.method_10561("Phases");
        // Entries are paired by index. If the arrays differ in length, the extra tail of the
        // longer one is dropped.
        for (int i = 0; i < chunks.length && i < steps.length; i++) data.phases.put(chunks[i], steps[i]);
        for (long chunk : tag.method_10565("OresDue")) data.oresDue.add(chunk);
        data.oresRetrofit = tag.method_10577("OresRetrofit");
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        // keySet and values of the same unchanged map iterate in the same order, so index i of
        // both arrays belongs to one chunk.
        tag.method_10564("Chunks", phases.keySet().toLongArray());
        tag.method_10539("Phases", phases.values().toIntArray());
        tag.method_10564("OresDue", oresDue.toLongArray());
        tag.method_10556("OresRetrofit", oresRetrofit);
        return tag;
    }

    /**
     * -1 when the chunk was never processed.
     */
    public int getPhase(class_1923 pos) {
        return phases.get(pos.method_8324());
    }

    public void setPhase(class_1923 pos, int phase) {
        // put returns the old step, or -1 if there was none. For example, setting a new chunk to 2
        // returns -1 and marks the data dirty, while setting 2 again marks nothing.
        if (phases.put(pos.method_8324(), phase) != phase) method_80();
    }

    public boolean oresRetrofit() {
        return oresRetrofit;
    }

    public void setOresRetrofit() {
        if (!oresRetrofit) {
            oresRetrofit = true;
            method_80();
        }
    }

    public boolean isOresDue(long chunk) {
        return oresDue.contains(chunk);
    }

    public void setOresDue(long chunk, boolean due) {
        // add and remove report whether the set changed, so repeating a call marks nothing.
        if (due ? oresDue.add(chunk) : oresDue.remove(chunk)) method_80();
    }
}
