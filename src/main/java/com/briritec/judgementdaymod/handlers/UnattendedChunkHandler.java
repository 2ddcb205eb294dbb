package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.ChunkUnloadEvent;
import com.briritec.judgementdaymod.events.fabric.EntityJoinLevelEvent;
import com.briritec.judgementdaymod.events.fabric.EntityLeaveLevelEvent;
import com.briritec.judgementdaymod.events.fabric.PersistentDataHolder;
import com.briritec.judgementdaymod.utilities.ApocalypseChunkData;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;
import com.briritec.judgementdaymod.utilities.ChunkLightSync;
import com.briritec.judgementdaymod.utilities.ConfigManager;
import com.briritec.judgementdaymod.utilities.Generator;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_4076;
import net.minecraft.server.MinecraftServer;

/**
 * Judges mobs loaded from disk in the overworld that missed apocalypse days
 * while unloaded, and removes those that would burn under open sky.
 */
public class UnattendedChunkHandler {
	
	/**
	 * Key in the mob's persistent data holding the last day it was seen loaded.
	 */
	private static final String LAST_SEEN_DAY = "judgementday_lastSeenDay";

	// Mobs loaded into chunks that are not yet caught up or still waiting for light, keyed by chunk position
	private static final Long2ObjectOpenHashMap<List<class_1308>> waiting = new Long2ObjectOpenHashMap<>();
	

	public static void onEntityLeave(EntityLeaveLevelEvent event) {
		if (!(event.getEntity() instanceof class_1308 mob)) return;
		class_1297.class_5529 reason = mob.method_35049();
		// Only mobs leaving with no removal reason or with field_27000 are stamped; any other
		// reason returns early.
		if (reason != null && reason != class_1297.class_5529.field_27000) return;
		if (!(event.getLevel() instanceof class_3218 level)) return;
		if (level.method_27983() != class_1937.field_25179) return;
		stamp(mob, dayToSave());
	}

	
	/**
	 * Capped at apocalypseEndDay, so a stamp never records a day past the end.
	 */
	private static int dayToSave() {
		return Math.min(ConfigManager.apocalypseCurrentDay, ConfigManager.apocalypseEndDay);
	}

	private static void stamp(class_1308 mob, int day) {
		((PersistentDataHolder) mob).judgementday$getPersistentData().method_10569(LAST_SEEN_DAY, day);
	}

	public static void onServerStopping(MinecraftServer server) {
		stampLoadedMobs(server.method_3847(class_1937.field_25179));
		// Queued mobs belong to the stopping server's levels and are dropped with it.
		waiting.clear();
	}

	/**
	 * Restamping every loaded mob each day means only unloaded mobs can fall behind.
	 */
	public static void onNewDay(class_3218 overworld) { stampLoadedMobs(overworld); }

	private static void stampLoadedMobs(class_3218 level) {
		if (level == null) return;
		
		final int day = dayToSave();
		
		for (class_1297 entity : level.method_27909()) {
			if (entity instanceof class_1308 mob) stamp(mob, day);
		}
	}

	public static void onEntityJoin(EntityJoinLevelEvent event) {
		// Only mobs read from disk are judged; passengers and vehicles are skipped below.
		if (!event.loadedFromDisk()) return;
		if (!(event.getEntity() instanceof class_1308 mob)) return;
		if (!(event.getLevel() instanceof class_3218 level)) return;
		if (level.method_27983() != class_1937.field_25179) return;
		if (mob.method_5765() || mob.method_5782()) return;

		class_2487 data = ((PersistentDataHolder) mob).judgementday$getPersistentData();
		
		boolean unattended;
		
		if (data.method_10573(LAST_SEEN_DAY, class_2520.field_33253)) {
			// Counts any missed day after the stamp and before today, within the end window.
			unattended = unattendedApocalypseDays(data.method_10550(LAST_SEEN_DAY), ConfigManager.apocalypseCurrentDay) > 0;
		} else {
			// No stamp: fall back to the phase saved for the mob's chunk
			class_1923 pos = new class_1923(
					class_4076.method_18675(mob.method_31477()), 
					class_4076.method_18675(mob.method_31479()));
			int savedStep = ApocalypseChunkData.get(level).getPhase(pos);
			
			// A negative phase or DONE never counts; otherwise the phase must be behind the current
			// step, capped at the last phase.
			unattended = (savedStep >= 0 && savedStep != Generator.DONE && savedStep < Math.min(ApocalypsePhases.Phase.JUDGEMENT.ordinal(), Generator.currentStep()));
		}
		
		if (!unattended) return;
		
		if (burnedInTheOpen(level, mob)) {

			// Cancelling the join keeps the mob out of the level. Its damage tracking is dropped
			// so no entry lingers for it.
			event.setCanceled(true);
			ApocalypseDamageHandler.forget(mob.method_5667());
			
			return;
			
		}

		// Same packed key that caughtUp unpacks through the class_1923 constructor.
		long chunk = class_1923.method_8331(
				class_4076.method_18675(mob.method_31477()), 
				class_4076.method_18675(mob.method_31479()));
		
		// If the chunk is not at the current step or is still waiting for light, the mob is queued
		// and judged again from chunkCaughtUp or lightDone.
		if (!caughtUp(level, chunk) || ChunkLightSync.lightPending(level, chunk)) {
			waiting.computeIfAbsent(chunk, k -> new ArrayList<>())
					.add(mob);
			
		}
		
	}

	
	public static void chunkCaughtUp(class_3218 level, long chunk) {
		// Skips the map lookup when nothing is queued.
		if (!waiting.isEmpty()) {
			judgeAgain(level, chunk);
		}
	}

	
	public static void lightDone(class_3218 level, long chunk) {
		if (!waiting.isEmpty()) {
			judgeAgain(level, chunk);
		}
	}

	
	public static void onChunkUnload(ChunkUnloadEvent event) {
		if (waiting.isEmpty()) return;
		if (!(event.getLevel() instanceof class_3218 level) || level.method_27983() != class_1937.field_25179) return;
		// Queued overworld mobs are dropped on unload; they are judged again only if they load from disk
		// once more.
		waiting.remove(event.getChunk().method_12004().method_8324());
	}

	private static void judgeAgain(class_3218 level, long chunk) {
		List<class_1308> mobs = waiting.get(chunk);
		if (mobs == null) return;
		// Stays queued until the chunk has caught up and its light is done. Whichever callback
		// comes last does the judging.
		if (!caughtUp(level, chunk) || ChunkLightSync.lightPending(level, chunk)) return;
		waiting.remove(chunk);
		
		for (class_1308 mob : mobs) {
			// Mobs removed, or moved to another level, since queueing are skipped.
			if (mob.method_31481() || mob.method_37908() != level) continue;
			if (mob.method_5765() || mob.method_5782()) continue;
			if (burnedInTheOpen(level, mob)) {
				ApocalypseDamageHandler.forget(mob.method_5667());
				// The mob has already joined, so it is discarded here rather than cancelled.
				mob.method_31472();
			}
		}
	}

	
	private static boolean caughtUp(class_3218 level, long chunk) {
		int savedStep = ApocalypseChunkData.get(level).getPhase(new class_1923(chunk));
		// DONE marks a finished chunk and counts as caught up whatever the step.
		return savedStep == Generator.DONE || savedStep >= Generator.currentStep();
	}

	// True when the mob would take fire damage standing under open sky outside water
	private static boolean burnedInTheOpen(class_3218 level, class_1308 mob) {
		class_1282 source = level.method_48963().method_48794();
		// Either check exempts the mob before any block lookup.
		if (mob.method_5679(source) || mob.method_6059(class_1294.field_5918)) return false; 
		
		class_2338 pos = mob.method_24515();
		// Looks only at an already loaded chunk; null means nothing burns.
		class_2818 chunk = level.method_14178().method_21730(
				class_4076.method_18675(pos.method_10263()),
				class_4076.method_18675(pos.method_10260()));
		
		// A mob standing in fluid tagged field_15517 is not burned.
		if (chunk == null || chunk.method_8316(pos).method_15767(class_3486.field_15517)) return false;
		if (!level.method_8311(pos)) return false;
		try {
			// Asks the damage listeners whether 2 damage from the source would be allowed. A
			// throwing listener counts as not burned, so it cannot cause removals.
			return ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(mob, source, 2.0f);
		} catch (RuntimeException ignored) {
			return false;
		}
	}

	/**
	 * Counts days after savedDay and before today, limited to days before apocalypseEndDay. For
	 * example, saved 3, today 7 and end 20 gives days 4 to 6, which is 3. A negative savedDay
	 * counts from day 0.
	 */
	private static int unattendedApocalypseDays(int savedDay, int today) {
		int from = Math.max(savedDay + 1, 0);
		int to   = Math.min(today - 1, ConfigManager.apocalypseEndDay - 1);
		return Math.max(0, to - from + 1);
	}
}
