// Stand-in for Minecraft's WorldRenderer: render draws the sky (the stand-in draws nothing itself).
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    public void method_22710(class_4587 matrices, float tickDelta, long limitTime, boolean renderBlockOutline, class_4184 camera,
            class_757 gameRenderer, class_765 lightmapTextureManager, Matrix4f projectionMatrix) {
        method_3257(matrices, projectionMatrix, tickDelta, camera, false, () -> { });
    }

    public void method_3257(class_4587 matrices, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) { }
}
