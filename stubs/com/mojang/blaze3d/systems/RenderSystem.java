// Stand-in for Minecraft's RenderSystem: keeps the shader textures, which a draw reads back.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    private static final class_2960[] shaderTextures = new class_2960[12];

    public static void setShader(Supplier<class_5944> program) { }

    public static void setShaderTexture(int texture, class_2960 id) { shaderTextures[texture] = id; }

    public static class_2960 shaderTexture(int texture) { return shaderTextures[texture]; }
}
