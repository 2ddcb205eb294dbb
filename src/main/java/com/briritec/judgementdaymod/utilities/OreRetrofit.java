/*
 * Places ores again in chunks that are already generated, for levels whose chunk data has the ore
 * retrofit turned on. onSeen checks each chunk key once: it skips chunks that already have
 * decoration ores and are not marked due, and it clears the due mark on chunks that have been
 * lived in. Placement needs the 3x3 chunks around the target to be loaded and the generator's
 * features sorted. Sorting runs once on a background executor, and until it is done, or while a
 * neighbour is missing, the chunk waits in pending. tick retries one pending chunk per call.
 * OreRegion lets the generator write only into neighbours that count as untouched, and every chunk
 * it wrote is flagged and sent to clients.
 */
package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.events.fabric.ChunkUnloadEvent;
import com.briritec.judgementdaymod.setup.ApocalypseChunkGenerator;
import com.briritec.judgementdaymod.setup.JudgementDayMod;

import it.unimi.dsi.fastutil.longs.LongLinkedOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.fabric.api.tag.convention.v1.ConventionalBlockTags;
import net.minecraft.class_156;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_4076;

public final class OreRetrofit {

	public static final float WORK = 6F;

	/**
	 * 24000 / 10 = 2400; a chunk inhabited longer than this counts as touched.
	 */
	static final long MAX_INHABITED_TIME = 24000L / 10;

	/**
	 * These ores are ignored when deciding whether a chunk already has decoration ores.
	 */
	private static final Set<class_2248> VEIN_ORES = Set.of(class_2246.field_27120, class_2246.field_29027);

	/**
	 * Keys already evaluated; pending keeps insertion order so tick retries the oldest key first.
	 */
	private static final LongOpenHashSet checked = new LongOpenHashSet();
	private static final LongLinkedOpenHashSet pending = new LongLinkedOpenHashSet();

	/**
	 * Volatile because the background sort sets it, while place reads it on the calling thread.
	 */
	private static volatile boolean ready;
	private static final AtomicBoolean preparing = new AtomicBoolean();

	private OreRetrofit() {}

	/**
	 * Returns true only when ores were placed during this call; a chunk that cannot be placed yet
	 * is queued in pending.
	 */
	public static boolean onSeen(class_3218 level, class_2818 chunk) {
		var data = ApocalypseChunkData.get(level);
		if (!data.oresRetrofit())
			return false;
		long key = chunk.method_12004().method_8324();
		if (!checked.add(key))
			return false;
		// A chunk marked due is retrofitted even when it already holds ores, such as ores spilled
		// into it by a neighbour's placement.
		if (!data.isOresDue(key) && hasDecorationOres(chunk))
			return false;
		// A touched chunk loses its due mark and is never retried until checked is cleared.
		if (!untouched(chunk)) {
			data.setOresDue(key, false);
			return false;
		}
		if (place(level, chunk))
			return true;
		pending.add(key);
		return false;
	}

	/**
	 * An unloaded chunk is removed from checked, so onSeen evaluates it again; a failed placement
	 * is added again, which puts it at the end of the queue.
	 */
	public static void tick(class_3218 level) {
		if (pending.isEmpty())
			return;
		long key = pending.removeFirstLong();
		class_2818 chunk = level.method_14178().method_21730(class_1923.method_8325(key), class_1923.method_8332(key));
		if (chunk == null)
			checked.remove(key);
		else if (!place(level, chunk))
			pending.add(key);
	}

	private static boolean hasDecorationOres(class_2818 chunk) {
		for (class_2826 section : chunk.method_12006()) {
			if (section.method_38292())
				continue;
			if (section.method_19523(state -> state.method_26164(ConventionalBlockTags.ORES)
					&& !VEIN_ORES.contains(state.method_26204())))
				return true;
		}
		return false;
	}

	private static boolean untouched(class_2818 chunk) {
		return chunk.method_12033() <= MAX_INHABITED_TIME && chunk.method_12214().isEmpty();
	}

	private static boolean place(class_3218 level, class_2818 chunk) {
		// Other generators count as done with nothing placed, so the chunk is not queued again.
		if (!(level.method_14178().method_12129() instanceof ApocalypseChunkGenerator generator))
			return true;
		if (!ready) {
			if (preparing.compareAndSet(false, true))
				prepare(generator);
			return false;
		}

		class_1923 center = chunk.method_12004();
		List<class_2791> around = new ArrayList<>(9);
		boolean[] writable = new boolean[9];
		// dz is the outer loop, so index i = (dx + 1) + (dz + 1) * 3, which puts the center at 4;
		// a single missing neighbour postpones the whole placement.
		for (int dz = -1; dz <= 1; dz++)
			for (int dx = -1; dx <= 1; dx++) {
				class_2818 c = level.method_14178().method_21730(center.field_9181 + dx, center.field_9180 + dz);
				if (c == null)
					return false;
				// The center is always writable, even when it is touched.
				writable[around.size()] = c == chunk || untouched(c);
				around.add(c);
			}

		ApocalypseChunkData data = ApocalypseChunkData.get(level);
		// Writable neighbours without their own decoration ores are marked due, so they still get
		// their own pass later even if this placement writes ores into them.
		for (int i = 0; i < 9; i++) {
			class_2818 c = (class_2818) around.get(i);
			if (i != 4 && writable[i] && !hasDecorationOres(c))
				data.setOresDue(c.method_12004().method_8324(), true);
		}
		data.setOresDue(center.method_8324(), false);

		boolean[] written = new boolean[9];
		// A failure is only logged, so chunks written before it are still flagged and sent.
		try {
			generator.placeOres(new OreRegion(level, around, center, writable, written), chunk);
		} catch (Exception e) {
			JudgementDayMod.LOGGER.error("[Apocalypse] Could not place the ores of chunk " + center, e);
		}
		for (int i = 0; i < 9; i++)
			if (written[i]) {
				class_2818 c = (class_2818) around.get(i);
				c.method_12008(true);
				Generator.updateClients(c, level);
			}
		return true;
	}

	/**
	 * ready is set in finally, so a failed sort still lets placement go ahead.
	 */
	private static void prepare(ApocalypseChunkGenerator generator) {
		CompletableFuture.runAsync(() -> {
			try {
				generator.sortFeatures();
			} catch (Exception e) {
				JudgementDayMod.LOGGER.warn("[Apocalypse] Could not sort the features", e);
			} finally {
				ready = true;
			}
		}, class_156.method_18349());
	}

	private static final class OreRegion extends class_3233 {
		private final class_1923 first;
		private final boolean[] writable;
		private final boolean[] written;

		OreRegion(class_3218 level, List<class_2791> around, class_1923 center, boolean[] writable, boolean[] written) {
			super(level, around, class_2806.field_12803, 1);
			// Corner chunk of the 3x3 area, so offsets from it run from 0 to 2.
			this.first = new class_1923(center.field_9181 - 1, center.field_9180 - 1);
			this.writable = writable;
			this.written = written;
		}

		// Only allows writes into writable chunks of the 3x3 area and records which ones were touched
		@Override
		public boolean method_37368(class_2338 pos) {
			int dx = class_4076.method_18675(pos.method_10263()) - first.field_9181;
			int dz = class_4076.method_18675(pos.method_10260()) - first.field_9180;
			if (dx < 0 || dx > 2 || dz < 0 || dz > 2 || pos.method_10264() < method_31607() || pos.method_10264() >= method_31600())
				return false;
			// For example, dx 2 and dz 1 give i = 5, the chunk east of the center, in the same
			// order as the around list.
			int i = dx + dz * 3;
			if (!writable[i])
				return false;
			written[i] = true;
			return true;
		}
	}

	/**
	 * Checking pending first keeps most unload events cheap.
	 */
	public static void onChunkUnload(ChunkUnloadEvent event) {
		// Only for the overworld: a pending chunk that unloads is dropped and
		// unchecked, so it is evaluated again when seen.
		if (!pending.isEmpty() && event.getLevel() instanceof class_1937 level
				&& level.method_27983() == class_1937.field_25179
				&& pending.remove(event.getChunk().method_12004().method_8324()))
			checked.remove(event.getChunk().method_12004().method_8324());
	}

	/**
	 * Resets preparing, so the next place call after this starts the feature sort again.
	 */
	public static void clear() {
		checked.clear();
		pending.clear();
		ready = false;
		preparing.set(false);
	}
}
