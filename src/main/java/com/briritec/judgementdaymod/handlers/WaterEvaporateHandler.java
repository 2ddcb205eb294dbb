/*
 * On a right-click with field_8705 where the level key is field_25179, from the DROUGHT step
 * (ordinal 2) until apocalypseEndDay, it cancels the click with field_5812 and plays field_15102
 * at the clicked block. Unless the player passes method_7337, it also puts field_8550 in the hand
 * that was used.
 */
package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.RightClickBlockEvent;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;
import com.briritec.judgementdaymod.utilities.ConfigManager;
import com.briritec.judgementdaymod.utilities.Generator;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * From the drought on, water poured from a bucket in the overworld evaporates at once.
 */
public class WaterEvaporateHandler {
    public static void onPlayerUseBucket(RightClickBlockEvent event) {
        class_1937 level = event.getLevel();
        if (!event.getItemStack().method_31574(class_1802.field_8705) || level.method_27983() != class_1937.field_25179) return;
        // From apocalypseEndDay on, or before step 2, the click is left alone.
        if (ConfigManager.apocalypseCurrentDay >= ConfigManager.apocalypseEndDay
                || Generator.currentStep() < ApocalypsePhases.Phase.DROUGHT.ordinal()) return;
        event.setCanceled(true);
        event.setCancellationResult(class_1269.field_5812);
        level.method_8396(null, event.getPos(), class_3417.field_15102, class_3419.field_15245, 1.0F, 1.0F);
        if (!event.getEntity().method_7337()) event.getEntity().method_6122(event.getHand(), new class_1799(class_1802.field_8550));
    }
}
