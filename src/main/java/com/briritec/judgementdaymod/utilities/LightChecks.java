/*
 * Gathers block positions, and chunks that are waiting on light work, into one static batch per
 * level, then hands the batch to the level's light engine in a single flush. begin and end nest
 * through depth, and only the outermost end flushes; while depth is zero, each submit, afterLight
 * and afterLightFollowUp call flushes at once. Positions go into two growable packed-long arrays,
 * one for positions checked in both engines and one for sky-only positions. Recording data for a
 * different level first flushes the batch of the old level. If the engine's fields cannot be
 * linked, the batch falls back to direct per-position calls, and the markers are reported to
 * ChunkLightSync as lost.
 */
package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.setup.JudgementDayMod;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.Arrays;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3227;
import net.minecraft.class_3558;
import net.minecraft.class_3738;
import net.minecraft.server.MinecraftServer;

public final class LightChecks {
	/**
	 * Packed positions shared by every instance; only the first bothCount entries are live.
	 */
	private static long[] both = new long[1024];
	private static int bothCount;
	private static long[] skyOnly = new long[1024];
	private static int skyOnlyCount;
	private static class_3218 batchLevel;
	/**
	 * Chunk key taken from the first call after a level change; flush schedules its engine tasks
	 * at this chunk's x and z.
	 */
	private static long batchChunk;
	private static final LongArrayList markerChunks = new LongArrayList();
	private static final LongArrayList followUpChunks = new LongArrayList();
	/**
	 * Nesting level of begin and end; deferred flushing happens only while this is above zero.
	 */
	private static int depth;
	private static boolean unavailable = false;


	private final class_3218 level;
	private final int chunkX;
	private final int chunkZ;
	private final boolean sky;

	/**
	 * Adds made by this instance since its last submit, while the arrays themselves are shared by
	 * all instances.
	 */
	private int count;

	public LightChecks(class_3218 level, int chunkX, int chunkZ, boolean skyLightOnly) {
		this.level = level;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.sky = skyLightOnly;
	}

	public static void begin() {
		depth++;
	}

	public static void end() {
		if (depth > 0 && --depth == 0)
			flush();
	}

	/**
	 * A full array doubles before the write, so the 1025th position grows the first 1024-slot
	 * array to 2048.
	 */
	public void add(class_2338 pos) {
		if (batchLevel != level) {
			flush();
			batchLevel = level;
			batchChunk = class_1923.method_8331(chunkX, chunkZ);
		}
		if (sky) {
			if (skyOnlyCount == skyOnly.length)
				skyOnly = Arrays.copyOf(skyOnly, skyOnlyCount * 2);
			skyOnly[skyOnlyCount++] = pos.method_10063();
		} else {
			if (bothCount == both.length)
				both = Arrays.copyOf(both, bothCount * 2);
			both[bothCount++] = pos.method_10063();
		}
		count++;
	}

	/**
	 * Returns false when this instance added nothing since its last submit; otherwise it resets
	 * count and flushes unless a batch is open.
	 */
	public boolean submit() {
		if (count == 0)
			return false;
		count = 0;
		if (depth == 0)
			flush();
		return true;
	}

	static void afterLight(class_3218 level, int chunkX, int chunkZ) {
		if (batchLevel != level) {
			flush();
			batchLevel = level;
			batchChunk = class_1923.method_8331(chunkX, chunkZ);
		}
		markerChunks.add(class_1923.method_8331(chunkX, chunkZ));
		if (depth == 0)
			flush();
	}

	static void afterLightFollowUp(class_3218 level, int chunkX, int chunkZ) {
		if (batchLevel != level) {
			flush();
			batchLevel = level;
			batchChunk = class_1923.method_8331(chunkX, chunkZ);
		}
		followUpChunks.add(class_1923.method_8331(chunkX, chunkZ));
		if (depth == 0)
			flush();
	}

	/**
	 * State is copied into local arrays and reset before any engine call, so calls made while the
	 * engine runs start a fresh batch and cannot change the lists the tasks read.
	 */
	private static void flush() {
		class_3218 level = batchLevel;
		if (level == null || (bothCount == 0 && skyOnlyCount == 0 && markerChunks.isEmpty() && followUpChunks.isEmpty()))
			return;

		class_3227 engine = level.method_14178().method_17293();
		int x = class_1923.method_8325(batchChunk);
		int z = class_1923.method_8332(batchChunk);
		long[] bothList = Arrays.copyOf(both, bothCount);
		long[] skyList = Arrays.copyOf(skyOnly, skyOnlyCount);
		long[] markers = markerChunks.toLongArray();
		long[] followUps = followUpChunks.toLongArray();
		bothCount = 0;
		skyOnlyCount = 0;
		// Arrays that grew past 65536 entries are replaced by 1024-slot ones, so one large batch
		// does not keep its memory.
		if (both.length > 65536)
			both = new long[1024];
		if (skyOnly.length > 65536)
			skyOnly = new long[1024];
		markerChunks.clear();
		followUpChunks.clear();
		batchLevel = null;
		
		if (!unavailable) {
			try {
				// With neither sub-engine present, positions go straight to the engine; otherwise
				// they are queued as one task that reuses a single mutable position.
				if (engine.field_15814 == null && engine.field_15813 == null) {
					for (long p : bothList) engine.method_15513(class_2338.method_10092(p));
					for (long p : skyList) engine.method_15513(class_2338.method_10092(p));
				} else if (bothList.length > 0 || skyList.length > 0) {
					engine.method_17308(x, z, class_3227.class_3901.field_17261, () -> {
						class_3558<?, ?> blockEngine = engine.field_15814;
						class_3558<?, ?> skyEngine = engine.field_15813;
						class_2338.class_2339 pos = new class_2338.class_2339();
						for (long p : bothList) {
							pos.method_16363(p);
							if (blockEngine != null) blockEngine.method_15513(pos);
							if (skyEngine != null) skyEngine.method_15513(pos);
						}
						if (skyEngine != null) {
							for (long p : skyList) skyEngine.method_15513(pos.method_16363(p));
						}
					});
				}
				// Marker and follow-up callbacks are queued at field_17262 after the position
				// task, then posted to the server thread as a class_3738 built from method_3780.
				if (markers.length > 0) {
					MinecraftServer server = level.method_8503();
					engine.method_17308(x, z, class_3227.class_3901.field_17262, () -> server.method_18858(new class_3738(server.method_3780(), () -> ChunkLightSync.markersDone(level, markers))));
				}
				if (followUps.length > 0) {
					MinecraftServer server = level.method_8503();
					engine.method_17308(x, z, class_3227.class_3901.field_17262, () -> server.method_18858(new class_3738(server.method_3780(), () -> ChunkLightSync.followUpsDone(level, followUps))));
				}
				return;
			}catch (LinkageError e) {
				unavailable = true;
				JudgementDayMod.LOGGER.warn("[Apocalypse] Light engine not accessible, using per block light checks: " + e);
			}
		}

		class_2338.class_2339 pos = new class_2338.class_2339();
		for (long p : bothList) engine.method_15513(pos.method_16363(p));
		ChunkLightSync.markersLost(level, markers);
		ChunkLightSync.followUpsDone(level, followUps);
	}

	/**
	 * Drops the pending batch without flushing it and resets nesting; the arrays keep their
	 * current size.
	 */
	public static void clear() {
		bothCount = 0;
		skyOnlyCount = 0;
		markerChunks.clear();
		followUpChunks.clear();
		batchLevel = null;
		depth = 0;
	}
}
