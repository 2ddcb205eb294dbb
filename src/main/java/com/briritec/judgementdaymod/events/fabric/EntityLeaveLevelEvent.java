/*
 * Immutable record of an entity and its level, built by ModEvents.entityLeave.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

public record EntityLeaveLevelEvent(class_1297 getEntity, class_1937 getLevel) { }
