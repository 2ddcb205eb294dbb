/*
 * Handles one right-click. It acts only while the apocalypse is inactive, the level key is
 * field_25179, the item is field_8884 and the block is ASH_BLOCK, and then it turns the flag on,
 * saves it, syncs all players and consumes the click.
 */
package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.RightClickBlockEvent;
import com.briritec.judgementdaymod.models.ApocalypseSyncPacket;
import com.briritec.judgementdaymod.setup.ModBlocks;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

/**
 * Lighting the ash block with flint and steel in the overworld starts the apocalypse.
 */
public class RitualEvents {
    public static void onRightClickBlock(RightClickBlockEvent event) {
        class_1937 level = event.getLevel();
        // Once apocalypseActive is true this returns at once, so the ritual can start the
        // apocalypse only once.
        if (ConfigManager.apocalypseActive || level.method_27983() != class_1937.field_25179) return;
        if (!event.getItemStack().method_31574(class_1802.field_8884)) return;
        if (!level.method_8320(event.getPos()).method_27852(ModBlocks.ASH_BLOCK.get())) return;
        ConfigManager.apocalypseActive = true;
        // Saving writes the flag to the file that load reads back, so it stays on across restarts.
        ConfigManager.save();
        NetworkHandler.sendToAll(level.method_8503(), ApocalypseSyncPacket.current());
        event.setCanceled(true);
        event.setCancellationResult(class_1269.field_5812);
    }
}
