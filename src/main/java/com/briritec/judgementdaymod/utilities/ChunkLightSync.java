/*
 * Tracks light work queued around chunks, per chunk key and level, and holds back or repeats light
 * and chunk updates to players until that work is reported done. lightQueued raises a marker count
 * on the 3x3 neighbourhood and opens a Spill on each of the eight neighbours that waits on the
 * centre. markersDone or markersLost lowers those counts, and chunks flagged through resendWhenLit
 * are queued in lit and sent whole once their count reaches zero. Section changes reported by
 * sectionLightChanged collect into Spill and FollowUp bit sets, which beforeTick flushes as light
 * packets. tick() advances the shared counter that every timeout is measured against, and it
 * forces out entries whose markers never came back.
 */
package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.handlers.DayTracker;
import com.briritec.judgementdaymod.handlers.UnattendedChunkHandler;
import com.briritec.judgementdaymod.setup.JudgementDayMod;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.objects.ObjectIterator;
import it.unimi.dsi.fastutil.shorts.ShortSet;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import net.minecraft.class_1255;
import net.minecraft.class_1923;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2676;
import net.minecraft.class_2818;
import net.minecraft.class_3193;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3898;
import net.minecraft.class_4076;
import net.minecraft.class_5539;

public final class ChunkLightSync {
    private ChunkLightSync() {
    }

    /**
     * Per-chunk state: markers counts outstanding light jobs in the 3x3 area, and resend marks a
     * chunk whose send was held back. fires and relit collect what beforeBroadcast and resend
     * need, and each new marker pushes timeoutTick forward again.
     */
    private static final class Pending {
        final class_3218 level;
        int markers;
        boolean resend;
        long timeoutTick;
        LongArrayList fires;
        BitSet relit;

        Pending(class_3218 level) {
            this.level = level;
        }
    }

    /**
     * One entry per chunk key, and a key holds one level at a time, so work in a second level at
     * the same coordinates replaces the first.
     */
    private static final Long2ObjectOpenHashMap<Pending> pending = new Long2ObjectOpenHashMap<>();
    /**
     * Counted in calls to tick(). A marker left unanswered this long forces its entry out, and 600
     * ticks with no markersDone at all turn markers off.
     */
    private static final int MARKER_TIMEOUT_TICKS = 600;
    /**
     * Caps each resendLit call; the remaining lit keys wait for the next beforeTick.
     */
    private static final int RESENDS_PER_TICK = 16;

    /**
     * Light changes in a neighbour of a chunk being lit. waitingFor counts the lightQueued calls
     * still unanswered, keyed by the centre chunk, and until is the tick after which the entry is
     * flushed and dropped even if some counts remain.
     */
    private static final class Spill {
        final class_3218 level;
        final BitSet sky = new BitSet();
        final BitSet block = new BitSet();
        final Long2IntOpenHashMap waitingFor = new Long2IntOpenHashMap();
        long until;

        Spill(class_3218 level) {
            this.level = level;
        }
    }

    private static final Long2ObjectOpenHashMap<Spill> spills = new Long2ObjectOpenHashMap<>();
    /**
     * Ticks a spill stays open after its last awaited marker, or after each hold in sendSpills.
     */
    private static final int SPILL_GRACE_TICKS = 2;

    /**
     * Light sections changed around a chunk that was just sent whole; markers counts the follow-up
     * jobs from sentWhole that followUpsDone has still to answer.
     */
    private static final class FollowUp {
        final class_3218 level;
        final BitSet sky = new BitSet();
        final BitSet block = new BitSet();
        int markers;
        long timeoutTick;

        FollowUp(class_3218 level) {
            this.level = level;
        }
    }

    private static final Long2ObjectOpenHashMap<FollowUp> followUps = new Long2ObjectOpenHashMap<>();

    /**
     * Keys whose markers reached zero with resend set, in arrival order. It may hold duplicates or
     * stale keys, which resendLit skips because their entry is gone or no longer flagged.
     */
    private static final LongArrayList lit = new LongArrayList();
    /**
     * Shared clock for every timeout, advanced only by tick() and reset by clear().
     */
    private static long tick = 0L;
    /**
     * Cleared when markers are lost or time out. While it is false, lightQueued records nothing,
     * so resendWhenLit finds no entry and returns false.
     */
    private static boolean markersWork = true;
    private static long lastMarkerTick = 0L;
    /**
     * Both flags are set false for good after the first LinkageError, and clear() does not restore
     * them.
     */
    private static boolean holderAccess = true;
    private static boolean chunkExecutorAccess = true;

    public static void lightQueued(class_3218 level, int chunkX, int chunkZ) {
        if (!markersWork) {
            return;
        }
        // Every chunk in the 3x3 area gets a marker; for example, lightQueued at (4,7) raises
        // markers on x 3..5 and z 6..8.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                long key = class_1923.method_8331(chunkX + dx, chunkZ + dz);
                Pending p = pending.get(key);
                // An entry from another level is replaced, once its flagged resend has gone out.
                if (p == null || p.level != level) {
                    if (p != null && p.resend) {
                        resend(p, key);
                    }
                    p = new Pending(level);
                    pending.put(key, p);
                }
                p.markers++;
                p.timeoutTick = tick + MARKER_TIMEOUT_TICKS;
                // Only the eight neighbours wait on the centre: their Spill counts this call under
                // the centre's key and stays open until at least 602 ticks from now.
                if (dx != 0 || dz != 0) {
                    Spill s = spills.get(key);
                    if (s == null || s.level != level) {
                        s = new Spill(level);
                        spills.put(key, s);
                    }
                    s.waitingFor.addTo(class_1923.method_8331(chunkX, chunkZ), 1);
                    s.until = Math.max(s.until, tick + MARKER_TIMEOUT_TICKS + SPILL_GRACE_TICKS);
                }
            }
        }
        LightChecks.afterLight(level, chunkX, chunkZ);
    }

    /**
     * Flags the chunk to be sent whole later instead of now. It returns true only while the same
     * level still has markers outstanding, so a false result means nothing was deferred.
     */
    public static boolean resendWhenLit(class_2818 chunk) {
        Pending p = pending.get(chunk.method_12004().method_8324());
        if (p != null && p.markers != 0 && p.level == chunk.method_12200()) {
            p.resend = true;
            return true;
        }
        return false;
    }

    /**
     * Collects fire positions for beforeBroadcast to drop, and is ignored unless the chunk has
     * live markers in this level. The first list is kept as given, and later lists are appended to
     * it.
     */
    public static void firesLit(class_3218 level, long chunk, LongArrayList positions) {
        Pending p = pending.get(chunk);
        if (p == null || p.level != level || p.markers == 0) {
            return;
        }
        if (p.fires == null) {
            p.fires = positions;
        } else {
            p.fires.addAll(positions);
        }
    }

    /**
     * Runs on a chunk's queued block changes, indexed by section. It acts only on chunks flagged
     * for resend: it records which light sections to rebuild and removes the lit fire positions.
     */
    public static void beforeBroadcast(class_3218 level, long chunk, ShortSet[] changed, class_5539 heights) {
        if (pending.isEmpty()) {
            return;
        }
        Pending p = pending.get(chunk);
        if (p == null || !p.resend || p.level != level) {
            return;
        }
        // For example, a change in section 3 sets relit bits 3, 4 and 5.
        for (int index = 0; index < changed.length; index++) {
            if (changed[index] != null) {
                if (p.relit == null) {
                    p.relit = new BitSet();
                }
                // Light sections are offset by one, so this marks the section and both neighbours
                p.relit.set(index, index + 3);
            }
        }
        if (p.fires == null) {
            return;
        }
        // Drop the lit fires from the queued block changes
        for (int i = 0; i < p.fires.size(); i++) {
            long fire = p.fires.getLong(i);
            // The section index comes from the fire's Y through heights; fires outside the range
            // of changed are skipped.
            int index = heights.method_31602(class_2338.method_10071(fire));
            if (index < 0 || index >= changed.length) {
                continue;
            }
            ShortSet set = changed[index];
            if (set == null) {
                continue;
            }
            // The short key packs the three coordinate values as x<<8 | z<<4 | y. Once a section's
            // set is empty, its slot is nulled.
            if (set.remove((short) (class_4076.method_18684(class_2338.method_10061(fire)) << 8
                    | class_4076.method_18684(class_2338.method_10083(fire)) << 4
                    | class_4076.method_18684(class_2338.method_10071(fire)))) && set.isEmpty()) {
                changed[index] = null;
            }
        }
    }

    /**
     * True only while markers are outstanding for this chunk in this same level.
     */
    public static boolean lightPending(class_3218 level, long chunk) {
        Pending p = pending.get(chunk);
        return p != null && p.markers > 0 && p.level == level;
    }

    /**
     * Called with the chunks whose light jobs finished. It records the time so tick() can tell
     * that markers still run, then lowers the markers around each chunk and releases the spills
     * waiting on it.
     */
    static void markersDone(class_3218 level, long[] chunks) {
        lastMarkerTick = tick;
        for (long chunk : chunks) {
            markerDone(level, class_1923.method_8325(chunk), class_1923.method_8332(chunk));
        }
        spillMarkersDone(level, chunks);
    }

    /**
     * Queues the spill update on the level's chunk executor so it runs there. If that field cannot
     * be linked, the executor path is disabled for good and the update runs on the calling thread.
     */
    private static void spillMarkersDone(class_3218 level, long[] chunks) {
        if (spills.isEmpty()) {
            return;
        }
        if (chunkExecutorAccess) {
            try {
                class_1255<Runnable> executor = level.method_14178().field_18809;
                executor.method_18858(() -> spillMarkersRun(level, chunks));
                return;
            } catch (LinkageError e) {
                chunkExecutorAccess = false;
                JudgementDayMod.LOGGER.warn("[Apocalypse] Chunk executor not accessible: " + e);
            }
        }
        spillMarkersRun(level, chunks);
    }

    /**
     * For each finished chunk, each of its eight neighbours' Spill loses one count under that
     * chunk's key. For example, two lightQueued calls at (0,0) leave (1,0) waiting 2. The first
     * finish drops it to 1, the second removes the key, and with nothing left, until becomes tick
     * + 2 so sendSpills can flush it soon.
     */
    private static void spillMarkersRun(class_3218 level, long[] chunks) {
        for (long chunk : chunks) {
            int chunkX = class_1923.method_8325(chunk);
            int chunkZ = class_1923.method_8332(chunk);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (dx == 0 && dz == 0) {
                        continue;
                    }
                    Spill s = spills.get(class_1923.method_8331(chunkX + dx, chunkZ + dz));
                    if (s == null || s.level != level) {
                        continue;
                    }
                    int out = s.waitingFor.get(chunk);
                    if (out > 0) {
                        if (out == 1) {
                            s.waitingFor.remove(chunk);
                        } else {
                            s.waitingFor.addTo(chunk, -1);
                        }
                        if (s.waitingFor.isEmpty()) {
                            s.until = tick + SPILL_GRACE_TICKS;
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the chunks as finished so no entry stays stuck, but turns markers off until clear();
     * lastMarkerTick is left unchanged.
     */
    static void markersLost(class_3218 level, long[] chunks) {
        if (markersWork) {
            markersWork = false;
            JudgementDayMod.LOGGER.warn("[Apocalypse] Light markers unavailable, chunks are sent again right away");
        }
        for (long chunk : chunks) {
            markerDone(level, class_1923.method_8325(chunk), class_1923.method_8332(chunk));
        }
        spillMarkersDone(level, chunks);
    }

    /**
     * Counts never drop below zero. At zero, a flagged chunk moves to lit for resendLit and an
     * unflagged one is dropped. Either way UnattendedChunkHandler is told, even when the count was
     * already zero, which can put a key in lit twice.
     */
    private static void markerDone(class_3218 level, int chunkX, int chunkZ) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                long key = class_1923.method_8331(chunkX + dx, chunkZ + dz);
                Pending p = pending.get(key);
                if (p == null || p.level != level) {
                    continue;
                }
                if (p.markers > 0) {
                    p.markers--;
                }
                if (p.markers == 0) {
                    if (p.resend) {
                        lit.add(key);
                    } else {
                        pending.remove(key);
                    }
                    UnattendedChunkHandler.lightDone(level, key);
                }
            }
        }
    }

    /**
     * Order matters here: resend clears the spill bits of each chunk it sends, so running
     * resendLit first keeps sendSpills from sending those bits again.
     */
    public static void beforeTick() {
        if (!lit.isEmpty()) {
            resendLit();
        }
        if (!spills.isEmpty()) {
            sendSpills();
        }
        if (!followUps.isEmpty()) {
            sendFollowUps();
        }
    }

    /**
     * Records one changed light section for any open Spill or FollowUp on this chunk. The section
     * Y is shifted by the level's method_31929 value and kept only if it falls below method_31928.
     * Layer field_9284 goes to the sky bits and any other layer to the block bits.
     */
    public static void sectionLightChanged(class_3218 level, long chunk, class_1944 layer, int sectionY) {
        if (spills.isEmpty() && followUps.isEmpty()) {
            return;
        }
        int index = sectionY - level.method_22336().method_31929();
        if (index < 0 || index >= level.method_22336().method_31928()) {
            return;
        }
        Spill s = spills.get(chunk);
        if (s != null && s.level == level) {
            (layer == class_1944.field_9284 ? s.sky : s.block).set(index);
        }
        FollowUp f = followUps.get(chunk);
        if (f != null && f.level == level) {
            (layer == class_1944.field_9284 ? f.sky : f.block).set(index);
        }
    }

    /**
     * Opens follow-ups on the 3x3 area after the chunk was sent whole, each expecting one more
     * answer through followUpsDone. The centre's old bits are cleared, and relit seeds both layers
     * so that sendFollowUps sends those sections again later.
     */
    public static void sentWhole(class_3218 level, int chunkX, int chunkZ, BitSet relit) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                long key = class_1923.method_8331(chunkX + dx, chunkZ + dz);
                FollowUp f = followUps.get(key);
                if (f == null || f.level != level) {
                    f = new FollowUp(level);
                    followUps.put(key, f);
                } else if (dx == 0 && dz == 0) {
                    f.sky.clear();
                    f.block.clear();
                }
                if (dx == 0 && dz == 0 && relit != null) {
                    f.sky.or(relit);
                    f.block.or(relit);
                }
                f.markers++;
                f.timeoutTick = tick + MARKER_TIMEOUT_TICKS;
            }
        }
        LightChecks.afterLightFollowUp(level, chunkX, chunkZ);
    }

    /**
     * Uses the same executor hand-off as spillMarkersDone. followUpsRun only lowers counts and
     * leaves removal to sendFollowUps.
     */
    static void followUpsDone(class_3218 level, long[] chunks) {
        if (followUps.isEmpty() || chunks.length == 0) {
            return;
        }
        if (chunkExecutorAccess) {
            try {
                class_1255<Runnable> executor = level.method_14178().field_18809;
                executor.method_18858(() -> followUpsRun(level, chunks));
                return;
            } catch (LinkageError e) {
                chunkExecutorAccess = false;
                JudgementDayMod.LOGGER.warn("[Apocalypse] Chunk executor not accessible: " + e);
            }
        }
        followUpsRun(level, chunks);
    }

    private static void followUpsRun(class_3218 level, long[] chunks) {
        for (long chunk : chunks) {
            int chunkX = class_1923.method_8325(chunk);
            int chunkZ = class_1923.method_8332(chunk);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    FollowUp f = followUps.get(class_1923.method_8331(chunkX + dx, chunkZ + dz));
                    if (f != null && f.level == level && f.markers > 0) {
                        f.markers--;
                    }
                }
            }
        }
    }

    /**
     * A follow-up waits while it has markers and has not timed out. After that its bits are sent
     * unless the chunk is still flagged for a whole resend, and the entry is removed either way.
     */
    private static void sendFollowUps() {
        ObjectIterator<Long2ObjectMap.Entry<FollowUp>> it = followUps.long2ObjectEntrySet().fastIterator();
        while (it.hasNext()) {
            Long2ObjectMap.Entry<FollowUp> entry = it.next();
            long key = entry.getLongKey();
            FollowUp f = entry.getValue();
            if (f.markers > 0 && tick < f.timeoutTick) {
                continue;
            }
            if (!f.sky.isEmpty() || !f.block.isEmpty()) {
                Pending p = pending.get(key);
                if (p == null || !p.resend || p.level != f.level) {
                    sendLight(f.level, key, f.sky, f.block);
                }
            }
            it.remove();
        }
    }

    /**
     * A spill is flushed once nothing is awaited or its deadline has passed. A chunk flagged for
     * resend just loses its bits, since resend clears them anyway. If DayTracker reports the chunk
     * or a neighbour waiting, the spill is held two more ticks unless expired; otherwise the bits
     * go out. Entries are removed only after expiry: with until = 100, the entry is removed on
     * tick 101.
     */
    private static void sendSpills() {
        ObjectIterator<Long2ObjectMap.Entry<Spill>> it = spills.long2ObjectEntrySet().fastIterator();
        while (it.hasNext()) {
            Long2ObjectMap.Entry<Spill> entry = it.next();
            long key = entry.getLongKey();
            Spill s = entry.getValue();
            boolean expired = tick > s.until;
            if ((s.waitingFor.isEmpty() || expired) && (!s.sky.isEmpty() || !s.block.isEmpty())) {
                Pending p = pending.get(key);
                if (p != null && p.resend && p.level == s.level) {
                    s.sky.clear();
                    s.block.clear();
                } else if (!expired && (DayTracker.isWaiting(key) || neighbourWaiting(key))) {
                    s.until = Math.max(s.until, tick + SPILL_GRACE_TICKS);
                } else {
                    sendLight(s.level, key, s.sky, s.block);
                    s.sky.clear();
                    s.block.clear();
                }
            }
            if (expired) {
                it.remove();
            }
        }
    }

    /**
     * Checks only the eight surrounding keys; the centre key is checked separately in sendSpills.
     */
    private static boolean neighbourWaiting(long key) {
        int x = class_1923.method_8325(key);
        int z = class_1923.method_8332(key);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if ((dx != 0 || dz != 0) && DayTracker.isWaiting(class_1923.method_8331(x + dx, z + dz))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips chunks whose holder, or its method_16144() value, is null; if the holder cannot be
     * linked, that check is dropped for good. One packet is built from both bit sets and sent to
     * every player that method_17210 returns for the position.
     */
    private static void sendLight(class_3218 level, long key, BitSet sky, BitSet block) {
        class_1923 pos = new class_1923(key);
        class_3898 chunkMap = level.method_14178().field_17254;
        if (holderAccess) {
            try {
                class_3193 holder = chunkMap.method_17216(key);
                if (holder == null || holder.method_16144() == null) {
                    return;
                }
            } catch (LinkageError e) {
                holderAccess = false;
                JudgementDayMod.LOGGER.warn("[Apocalypse] Chunk holder not accessible: " + e);
            }
        }
        List<class_3222> players = chunkMap.method_17210(pos, false);
        if (players.isEmpty()) {
            return;
        }
        class_2676 packet = new class_2676(pos, level.method_22336(), sky, block);
        for (class_3222 player : players) {
            player.field_13987.method_14364(packet);
        }
    }

    /**
     * Sends at most 16 flagged chunks per call, and stale keys are skipped without counting. Only
     * the scanned prefix is removed, so with 20 valid keys, i stops at 16 and the last 4 wait for
     * the next call.
     */
    private static void resendLit() {
        int sent = 0;
        int i = 0;
        while (i < lit.size() && sent < RESENDS_PER_TICK) {
            long key = lit.getLong(i++);
            Pending p = pending.get(key);
            if (p == null || !p.resend || p.markers != 0) {
                continue;
            }
            resend(p, key);
            pending.remove(key);
            sent++;
        }
        lit.removeElements(0, i);
    }

    /**
     * Entries whose markers have not all come back by timeoutTick are forced out: sent if flagged,
     * removed, and reported to UnattendedChunkHandler. Entries already at zero are left for
     * resendLit.
     */
    public static void tick() {
        tick++;
        if (pending.isEmpty()) {
            return;
        }
        ObjectIterator<Long2ObjectMap.Entry<Pending>> it = pending.long2ObjectEntrySet().fastIterator();
        while (it.hasNext()) {
            Long2ObjectMap.Entry<Pending> entry = it.next();
            long key = entry.getLongKey();
            Pending p = entry.getValue();
            if (p.markers == 0 || tick < p.timeoutTick) {
                continue;
            }
            // A timeout with no markersDone for 600 ticks turns markers off; for example,
            // lastMarkerTick 1000 and tick 1600 trips it.
            if (markersWork && tick - lastMarkerTick >= MARKER_TIMEOUT_TICKS) {
                markersWork = false;
                JudgementDayMod.LOGGER.warn("[Apocalypse] Light markers are not run, chunks are sent again right away");
            }
            if (p.resend) {
                resend(p, key);
            }
            it.remove();
            UnattendedChunkHandler.lightDone(p.level, key);
        }
    }

    /**
     * The flag is cleared first, so when method_21730 returns null the resend is dropped rather
     * than retried. Otherwise the holder's queued changes are cleared, the chunk goes to clients
     * with relit, and the spill's bits are cleared.
     */
    private static void resend(Pending p, long key) {
        p.resend = false;
        class_1923 pos = new class_1923(key);
        class_2818 chunk = p.level.method_14178().method_21730(pos.field_9181, pos.field_9180);
        if (chunk == null) {
            return;
        }
        dropQueuedChanges(p.level, key);
        Generator.updateClients(chunk, p.level, p.relit);
        Spill s = spills.get(key);
        if (s != null && s.level == p.level) {
            s.sky.clear();
            s.block.clear();
        }
    }

    /**
     * Runs before Generator.updateClients and empties the holder's two queued fields. When
     * field_25803 is set, it also nulls out the field_25804 array and resets the flag. It is
     * disabled for good after a LinkageError.
     */
    private static void dropQueuedChanges(class_3218 level, long key) {
        if (!holderAccess) {
            return;
        }
        try {
            class_3193 holder = level.method_14178().field_17254.method_17216(key);
            if (holder == null) {
                return;
            }
            holder.field_13870.clear();
            holder.field_13871.clear();
            if (holder.field_25803) {
                Arrays.fill(holder.field_25804, null);
                holder.field_25803 = false;
            }
        } catch (LinkageError e) {
            holderAccess = false;
            JudgementDayMod.LOGGER.warn("[Apocalypse] Chunk holder not accessible: " + e);
        }
    }

    /**
     * Resets all tracking and re-enables markers; holderAccess and chunkExecutorAccess keep their
     * current values.
     */
    public static void clear() {
        lit.clear();
        pending.clear();
        spills.clear();
        followUps.clear();
        tick = 0L;
        markersWork = true;
        lastMarkerTick = 0L;
    }
}
