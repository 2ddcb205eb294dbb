// Stand-in for Minecraft's Tessellator: each draw is recorded with the shader texture and the
// render state it used.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();
    public final List<Map.Entry<String, List<float[]>>> draws = new ArrayList<>();

    public static class_289 method_1348() { return INSTANCE; }

    public class_287 method_1349() { return buffer; }

    public void method_1350() {
        draws.add(Map.entry(RenderSystem.shaderTexture(0) + " " + RenderSystem.state(), List.copyOf(buffer.vertices)));
        buffer.vertices.clear();
    }
}
