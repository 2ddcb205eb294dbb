/*
 * Per-mob flag that ModEvents.entityJoin reads to cancel a mob's join.
 */
package com.briritec.judgementdaymod.events.fabric;

public interface SpawnCancellable {
    boolean judgementday$isSpawnCancelled();
    void judgementday$setSpawnCancelled(boolean spawnCancelled);
}
