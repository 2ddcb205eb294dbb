/*
 * Holds one entity's entry into a level. The entity, the level and the loadedFromDisk flag are
 * fixed at construction, and the cancel flag stays writable for whichever handlers receive the
 * event.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

/**
 * Mutable event: a handler may cancel the join, which keeps the entity out of the level.
 */
public final class EntityJoinLevelEvent {
    private final class_1297 entity;
    private final class_1937 level;
    private final boolean loadedFromDisk;
    /**
     * Starts false. setCanceled can set it back to false as well as to true.
     */
    private boolean canceled;

    public EntityJoinLevelEvent(class_1297 entity, class_1937 level, boolean loadedFromDisk) {
        this.entity = entity; this.level = level; this.loadedFromDisk = loadedFromDisk;
    }

    public class_1297 getEntity() { return entity; }
    public class_1937 getLevel() { return level; }
    public boolean loadedFromDisk() { return loadedFromDisk; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
