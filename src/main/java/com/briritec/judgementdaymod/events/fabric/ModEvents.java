/*
 * Turns server hooks from the mixins into event objects and hands them to the mod's handlers in a
 * fixed order. entityJoin marks the event cancelled when a mob's spawn flag is set, and its return
 * value tells the caller whether the join may go ahead. rightClickBlock returns null to let
 * vanilla continue, or returns the event's result to stop it. The other methods forward their
 * input and return nothing.
 */
package com.briritec.judgementdaymod.events.fabric;

import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;
import com.briritec.judgementdaymod.handlers.ApocalypseDamageHandler;
import com.briritec.judgementdaymod.handlers.DayTracker;
import com.briritec.judgementdaymod.handlers.RitualEvents;
import com.briritec.judgementdaymod.handlers.UnattendedChunkHandler;
import com.briritec.judgementdaymod.handlers.WaterEvaporateHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public final class ModEvents {
    /**
     * Extra listeners run after the built-in handlers, in insertion order. They see the current
     * cancel state and may change it before the result is read.
     */
    public static final List<Consumer<EntityJoinLevelEvent>> JOIN_LISTENERS = new ArrayList<>();

    private ModEvents() { }

    public static boolean entityJoin(class_1297 entity, boolean loadedFromDisk) {
        EntityJoinLevelEvent event = new EntityJoinLevelEvent(entity, entity.method_37908(), loadedFromDisk);
        if (entity instanceof class_1308 mob && ((SpawnCancellable) mob).judgementday$isSpawnCancelled()) event.setCanceled(true);
        // UnattendedChunkHandler sees only joins that are not yet cancelled, but
        // AnimalExtinctionHandler sees every join, and the cancel flag is read after it runs.
        if (!event.isCanceled()) UnattendedChunkHandler.onEntityJoin(event);
        AnimalExtinctionHandler.onEntityJoin(event);
        // The index loop rereads size() on each pass, so listeners added during dispatch also run.
        for (int i = 0; i < JOIN_LISTENERS.size(); i++) JOIN_LISTENERS.get(i).accept(event);
        return !event.isCanceled();
    }

    public static void entityLeave(class_1297 entity, class_3218 level) {
        EntityLeaveLevelEvent event = new EntityLeaveLevelEvent(entity, level);
        UnattendedChunkHandler.onEntityLeave(event);
        ApocalypseDamageHandler.onEntityLeave(event);
    }

    public static void chunkWatch(class_3222 player, class_2818 chunk, class_3218 level) {
        DayTracker.onChunkWatch(new ChunkWatchEvent(player, chunk, level));
    }

    public static void livingDeath(class_1309 entity) {
        ApocalypseDamageHandler.onEntityDeath(entity);
    }

    public static class_1269 rightClickBlock(class_1657 player, class_1268 hand, class_3965 hit) {
        RightClickBlockEvent event = new RightClickBlockEvent(player, hand, hit);
        RitualEvents.onRightClickBlock(event);
        if (!event.isCanceled()) WaterEvaporateHandler.onPlayerUseBucket(event);
        // A null result means no handler cancelled and the caller keeps its normal path.
        return event.isCanceled() ? event.getCancellationResult() : null;
    }
}
