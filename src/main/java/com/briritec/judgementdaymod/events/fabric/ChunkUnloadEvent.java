/*
 * Immutable record carrying a level and a chunk, with get-prefixed accessor names.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_1936;
import net.minecraft.class_2791;

public record ChunkUnloadEvent(class_1936 getLevel, class_2791 getChunk) { }
