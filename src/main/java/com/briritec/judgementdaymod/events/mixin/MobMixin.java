/*
 * Gives every class_1308 its own spawn flag through SpawnCancellable, and sets that flag at the
 * start of method_5943 when AnimalExtinctionHandler.blocksSpawn rejects that mob. Code that later
 * holds the same mob reads the flag through judgementday$isSpawnCancelled.
 */
package com.briritec.judgementdaymod.events.mixin;

import com.briritec.judgementdaymod.events.fabric.SpawnCancellable;
import com.briritec.judgementdaymod.handlers.AnimalExtinctionHandler;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobMixin implements SpawnCancellable {
    @Unique
    private boolean judgementday$spawnCancelled;

    @Override
    public boolean judgementday$isSpawnCancelled() {
        return judgementday$spawnCancelled;
    }

    @Override
    public void judgementday$setSpawnCancelled(boolean spawnCancelled) {
        judgementday$spawnCancelled = spawnCancelled;
    }

    /**
     * Flags a fresh animal whose spawn is blocked; ModEvents.entityJoin then cancels its join.
     */
    @Inject(method = "method_5943", at = @At("HEAD"))
    private void judgementday$onInitialize(class_5425 level, class_1266 difficulty, class_3730 spawnType,
            class_1315 spawnData, class_2487 tag, CallbackInfoReturnable<class_1315> cir) {
        // The cast through Object hands over the mob this mixin is merged into. The injection
        // cannot cancel, so method_5943 still runs in full, and this only ever sets the flag to
        // true.
        if (AnimalExtinctionHandler.blocksSpawn(level, spawnType, (class_1308) (Object) this)) {
            judgementday$spawnCancelled = true;
        }
    }
}
