// Stand-in for Minecraft's RenderSystem: keeps the shader textures and the blend and depth state,
// which a draw reads back.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    private static final class_2960[] shaderTextures = new class_2960[12];
    private static boolean blend;
    private static String blendFunc = "770, 771";
    private static boolean depthMask = true;

    /**
     * The supplier is ignored here, while Minecraft's RenderSystem.setShader makes it the current
     * shader.
     */
    public static void setShader(Supplier<class_5944> program) { }

    public static void setShaderTexture(int texture, class_2960 id) { shaderTextures[texture] = id; }

    public static class_2960 shaderTexture(int texture) { return shaderTextures[texture]; }

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void blendFunc(int src, int dst) { blendFunc = src + ", " + dst; }

    public static void defaultBlendFunc() { blendFunc(770, 771); }

    public static void depthMask(boolean mask) { depthMask = mask; }

    public static String state() { return (blend ? "blend " + blendFunc : "no blend") + (depthMask ? ", depth writes" : ""); }
}
