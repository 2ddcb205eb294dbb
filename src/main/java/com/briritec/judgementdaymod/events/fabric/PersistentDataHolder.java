/*
 * Interface that EntityMixin puts on every entity, giving access to a persistent tag and an
 * added-to-world check. The static helper casts any entity to it.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

public interface PersistentDataHolder {
    class_2487 judgementday$getPersistentData();

    boolean judgementday$isAddedToWorld();

    static boolean isAddedToWorld(class_1297 entity) {
        return ((PersistentDataHolder) entity).judgementday$isAddedToWorld();
    }
}
