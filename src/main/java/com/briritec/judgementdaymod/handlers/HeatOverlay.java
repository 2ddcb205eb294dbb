package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.models.ClientConfig;
import com.briritec.judgementdaymod.models.ClientHeatData;

import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class HeatOverlay {
    public static void onRenderOverlay(class_332 guiGraphics) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;

        if (player == null || !ClientConfig.heatBarShown()) return;

        float heat = ClientHeatData.get();
        if (heat <= 0) return;
        if (player.method_7337() || player.method_7325()) return;
        if (!player.method_37908().method_27983().equals(class_1937.field_25179)) return;
        // Shown only from day 0 up to, but not including, endDay.
        if (ClientApocalypseData.currentDay < 0 || ClientApocalypseData.currentDay >= ClientApocalypseData.endDay) return;

        // A heat of 10 fills the bar; for example, heat 5 gives ratio 0.5 and a 50-pixel fill.
        float max = 10.0f;
        float ratio = heat / max;

        int barWidth = 100;
        int barHeight = 10;
        int barX = mc.method_22683().method_4486() / 2 - barWidth / 2;
        int barY = mc.method_22683().method_4502() - 70;

        fillRounded(guiGraphics, barX - 2, barY - 2, barWidth + 4, barHeight + 4, 4, 0x66000000);

        // Shifts from dark green towards red as the heat rises
        int red = (int) (255 * ratio);
        // Ratio 0.5 gives red 127 and green 64; ratio 1 gives pure red with no green.
        int green = (int) (128 * (1.0 - ratio));
        int color = 0xFF000000 | (red << 16) | (green << 8);

        // Truncation leaves fillW at 0 for a ratio below 0.01, so no fill is drawn.
        int fillW = (int) (barWidth * ratio);
        if (fillW > 0) {
            fillRounded(guiGraphics, barX, barY, fillW, barHeight, 3, color);
        }

        // Drawn after the fill, so the translucent glow lies over it once the ratio passes 0.7.
        if (ratio > 0.7f) {
            int glow = 0x55FF3300;
            fillRounded(guiGraphics, barX - 3, barY - 3, barWidth + 6, barHeight + 6, 5, glow);
        }
    }

    // Approximates rounded corners with three overlapping rectangles
    private static void fillRounded(class_332 g, int x, int y, int w, int h, int r, int color) {
        g.method_25294(x + r, y, x + w - r, y + h, color);
        g.method_25294(x, y + r, x + w, y + h - r, color);
        g.method_25294(x + r, y + r, x + w - r, y + h - r, color);
    }
}
