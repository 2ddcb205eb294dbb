package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.EntityJoinLevelEvent;
import com.briritec.judgementdaymod.events.fabric.SpawnCancellable;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1421;
import net.minecraft.class_1429;
import net.minecraft.class_1480;
import net.minecraft.class_1506;
import net.minecraft.class_1655;
import net.minecraft.class_1915;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5483;
import net.minecraft.class_7298;
import net.minecraft.class_7924;

/**
 * Refuses animal spawns in the overworld while isExtinct() holds. It also
 * detaches riders and vehicles from fresh spawns that were refused.
 */
public class AnimalExtinctionHandler {
    public static final ThreadLocal<Boolean> EMPTY_NEW_NESTS = ThreadLocal.withInitial(() -> false);

    // Biome registry the cached skeleton horse lookup was computed for
    private static class_2378<class_1959> skeletonHorseBiomes;
    /**
     * Valid only while skeletonHorseBiomes holds the current registry. It is recomputed whenever
     * the registry instance changes.
     */
    private static boolean naturalSkeletonHorses;


    /**
     * Type-based check for placement rules. The type looked for by hasNaturalSkeletonHorses is
     * never refused here.
     */
    public static boolean refusesPlacement(class_1299<?> type, class_5425 level, class_3730 spawnType) {
        return isBlockedSpawn(level, spawnType) && isAnimalCategory(type) && type != class_1299.field_6075;
    }

    /**
     * Natural spawning is skipped per category. Category field_6294 is kept only when some biome
     * lists type field_6075 in it.
     */
    public static boolean skipsNaturalSpawning(class_1937 level, class_1311 category) {
        if (!isExtinct() || level.method_27983() != class_1937.field_25179 || !isAnimalCategory(category)) return false;
        return category != class_1311.field_6294 || !hasNaturalSkeletonHorses(level);
    }

    /**
     * Cached by registry identity, so the scan over every biome runs once per registry instance.
     * The inner break only leaves that biome's list, and the outer loop keeps scanning.
     */
    private static boolean hasNaturalSkeletonHorses(class_1937 level) {
        class_2378<class_1959> biomes = level.method_30349().method_30530(class_7924.field_41236);
        if (biomes != skeletonHorseBiomes) {
            boolean found = false;
            for (class_1959 biome : biomes) {
                for (class_5483.class_1964 spawn : biome.method_30966().method_31004(class_1311.field_6294).method_34994()) {
                    if (spawn.field_9389 == class_1299.field_6075) { found = true; break; }
                }
            }
            naturalSkeletonHorses = found;
            skeletonHorseBiomes = biomes;
        }
        return naturalSkeletonHorses;
    }

    /**
     * Mob-based variant: unlike refusesPlacement it goes through isAnimal, so its type exclusions
     * apply and no type is exempted.
     */
    public static boolean blocksSpawn(class_5425 level, class_3730 spawnType, class_1308 mob) {
        return isBlockedSpawn(level, spawnType) && isAnimal(mob);
    }


    /**
     * Acts only on fresh mobs, not ones loaded from disk, whose join was both cancelled and
     * flagged as spawn-cancelled, and only in an extinct level.
     */
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof class_1308 mob)) return;
        if (event.loadedFromDisk()) return;
        if (!event.isCanceled() || !((SpawnCancellable) mob).judgementday$isSpawnCancelled()) return;

        if (!isExtinctIn(event.getLevel()) || !isAnimal(mob)) return;

        // A refused spawn must not leave riders or vehicles attached to it
        if (mob.method_5782()) mob.method_5772();
        if (mob.method_5765()) mob.method_5848();
    }


    /**
     * The spawn reasons listed in the switch are never blocked; every other reason is. A null
     * level or reason blocks nothing.
     */
    private static boolean isBlockedSpawn(class_5425 level, class_3730 spawnType) {
        if (!isExtinct() || spawnType == null || level == null) return false;
        var server = level.method_8410();
        if (server == null || server.method_27983() != class_1937.field_25179) return false;
        switch (spawnType) {
            case field_16466:
            case field_16465:
            case field_16470:
            case field_16473:
            case field_16462:
            case field_16468:
            case field_16471:
            case field_16461:
                return false;
        }
        return true;
    }

    /**
     * True while the apocalypse flag is set, or on days in [apocalypseMaxDays, apocalypseEndDay).
     * For example, max 10 and end 15 gives days 10 to 14.
     */
    public static boolean isExtinct() {
        return ConfigManager.apocalypseActive
                || (ConfigManager.apocalypseCurrentDay >= ConfigManager.apocalypseMaxDays
                    && ConfigManager.apocalypseCurrentDay < ConfigManager.apocalypseEndDay);
    }

    /**
     * Readers of any kind other than the two checked here are never treated as extinct.
     */
    public static boolean isExtinctIn(class_4538 reader) {
        if (!isExtinct()) return false;
        if (reader instanceof class_1937 l) return l.method_27983() == class_1937.field_25179;
        if (reader instanceof class_5281 w) return w.method_8410().method_27983() == class_1937.field_25179;
        return false;
    }

    private static boolean isAnimalCategory(class_1299<?> type) {
        return isAnimalCategory(type.method_5891());
    }

    /**
     * Six categories count as animal and all others do not. A null category throws from the
     * switch.
     */
    private static boolean isAnimalCategory(class_1311 category) {
        switch (category) {
            case field_6294:
            case field_6303:
            case field_34447:
            case field_30092:
            case field_6300:
            case field_24460:
                return true;
            default:
                return false;
        }
    }


    /**
     * The four excluded types are never animals, even when their category matches. After that, the
     * category or any of three subtypes qualifies.
     */
    private static boolean isAnimal(class_1308 mob) {
        if (mob instanceof class_1655 || mob instanceof class_1915
                || mob instanceof class_7298 || mob instanceof class_1506) return false;
        return isAnimalCategory(mob.method_5864())
                || mob instanceof class_1429
                || mob instanceof class_1480
                || mob instanceof class_1421;
    }
}
