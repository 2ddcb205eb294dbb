/*
 * On each sky render, while the client's day lies from 0 up to endDay and the level key is
 * field_25179, draws one blended textured quad whose size comes from the apocalypse percent. It
 * sets the global RenderSystem state and pushes the pose, builds the four corners, draws them,
 * then undoes each change so the state is as it was.
 */
package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1937;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Draws a second sun over the vanilla one, growing with the percent of the apocalypse.
 */
public class BigSunRenderer {
    private static final class_2960 SUN = new class_2960("textures/environment/sun.png");

    public static void onRenderSky(class_4587 poseStack, float partialTick) {
        if (ClientApocalypseData.currentDay < 0 || ClientApocalypseData.currentDay >= ClientApocalypseData.endDay) return;
        double percent = ApocalypsePhases.Phase.toPercent(ClientApocalypseData.currentDay, ClientApocalypseData.maxDays);
        class_1937 world = class_310.method_1551().field_1687;
        // Day 0 gives percent 0 and draws nothing. A maxDays that is not positive makes toPercent
        // return 100, the largest size. For example, maxDays 50 and day 10 give percent 20, so
        // size = 30 × 1.4 = 42.
        if (percent <= 0 || world == null || !world.method_27983().equals(class_1937.field_25179)) return;
        // 30 is the vanilla sun; it doubles at 50% and triples from 100% on.
        float size = (float) (30 * (1 + Math.min(percent, 100) / 50));

        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, SUN);
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(770, 1);
        // Depth writes are off while the quad is drawn and are turned back on right after the
        // draw.
        RenderSystem.depthMask(false);
        poseStack.method_22903();
        // The quad is turned -90° around Y, then around X by world.method_8442 for this partial
        // tick, so it follows that angle from frame to frame.
        poseStack.method_22907(new Quaternionf().rotationY((float) Math.toRadians(-90)));
        poseStack.method_22907(new Quaternionf().rotationX(world.method_8442(partialTick)));
        Matrix4f matrix = poseStack.method_23760().method_23761();
        class_287 buffer = class_289.method_1348().method_1349();
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1585);
        // Four corners at height 100 span -size to size, with UVs from 0 to 1 mapping the whole
        // texture onto the quad.
        buffer.method_22918(matrix, -size, 100.0F, -size).method_22913(0.0F, 0.0F).method_1344();
        buffer.method_22918(matrix, size, 100.0F, -size).method_22913(1.0F, 0.0F).method_1344();
        buffer.method_22918(matrix, size, 100.0F, size).method_22913(1.0F, 1.0F).method_1344();
        buffer.method_22918(matrix, -size, 100.0F, size).method_22913(0.0F, 1.0F).method_1344();
        class_289.method_1348().method_1350();
        RenderSystem.depthMask(true);
        // Blending, the blend function and the pose stack are restored, so later sky drawing
        // starts from the state it had before.
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
        poseStack.method_22909();
    }
}
