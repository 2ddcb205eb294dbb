/*
 * Immutable record of a player, chunk and level, built by ModEvents.chunkWatch for DayTracker.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public record ChunkWatchEvent(class_3222 getPlayer, class_2818 getChunk, class_3218 getLevel) { }
