// Stand-in for Minecraft's BufferBuilder: records the vertices (position after the matrix, texture).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    /**
     * The draw mode and format are ignored, and each vertex keeps only position and texture,
     * unlike Minecraft, which writes vertices in the layout the format gives.
     */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) { vertices.clear(); }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f pos = matrix.transformPosition(new Vector3f(x, y, z));
        vertex = new float[] {pos.x, pos.y, pos.z, 0, 0};
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    @Override
    public void method_1344() { vertices.add(vertex); }
}
