/*
 * Tints the colour from the synced day values in ClientApocalypseData, blending toward red as the
 * day percentage rises; the second override returns false for every position.
 */
package com.briritec.judgementdaymod.setup;

import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;

import javax.annotation.Nonnull;

import net.minecraft.class_243;
import net.minecraft.class_5294;

public class ApocalypseSky extends class_5294 {

    public ApocalypseSky() {
        super(128.0F,true, class_5294.class_5401.field_25640, false, false);
    }

    @Override
    public class_243 method_28112(@Nonnull class_243 color, float brightness) {
        double percent = ApocalypsePhases.Phase.toPercent(ClientApocalypseData.currentDay, ClientApocalypseData.maxDays);
        double factor;

        // Below 20 percent the colour is only scaled by the brightness multipliers, with no tint.
        if (percent < 20.0f) {
            return color.method_18805(brightness * 0.94 + 0.06, brightness * 0.94 + 0.06, brightness * 0.91 + 0.09);
        } else {
            factor = 0;
            // Once currentDay reaches endDay the factor stays 0, so the colour falls back to the
            // untinted multipliers.
            if (ClientApocalypseData.currentDay < ClientApocalypseData.endDay) {
                factor = (percent - 20) / (100 - 20);
            }
        }

        double apocalypseRed = 1.0;
        double apocalypseGreen = 0.2;
        double apocalypseBlue = 0.3;
        double vanillaMultiplierRG = brightness * 0.94 + 0.06;
        double vanillaMultiplierB = brightness * 0.91 + 0.09;
        // Each channel mixes its brightness multiplier and the tint by factor. At percent 60 with
        // brightness 1, factor is 0.5, so red keeps 1.0, green gets 0.6 and blue 0.65 of the
        // input.
        double red = color.field_1352 * (vanillaMultiplierRG * (1 - factor) + (apocalypseRed * factor));
        double green = color.field_1351 * (vanillaMultiplierRG * (1 - factor) + (apocalypseGreen * factor));
        double blue = color.field_1350 * (vanillaMultiplierB * (1 - factor) + (apocalypseBlue * factor));

        return new class_243(red, green, blue);
    }

    @Override
    public boolean method_28110(int x, int z) {
        return false;
    }
}
