// Stand-in for Minecraft's ChunkRegion: a square of chunks that world generation writes into.
package net.minecraft;

import java.util.List;

public class class_3233 implements class_5281 {
    private final class_3218 world;
    private final List<class_2791> chunks;
    private final class_1923 first;
    private final int width;

    /**
     * Status and placement radius are ignored, unlike Minecraft, which uses the radius to bound
     * where writes are allowed.
     */
    public class_3233(class_3218 world, List<class_2791> chunks, class_2806 status, int placementRadius) {
        this.world = world;
        this.chunks = chunks;
        this.first = chunks.get(0).method_12004();
        this.width = (int) Math.sqrt(chunks.size());
    }

    private class_2791 chunk(class_2338 pos) {
        int dx = (pos.method_10263() >> 4) - first.field_9181;
        int dz = (pos.method_10260() >> 4) - first.field_9180;
        return dx < 0 || dz < 0 || dx >= width || dz >= width ? null : chunks.get(dx + dz * width);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Outside the square this gives air, unlike Minecraft, whose region throws for a chunk out
        // of bounds.
        class_2791 chunk = chunk(pos);
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2791 chunk = chunk(pos);
        if (chunk == null || !method_37368(pos)) return false;
        chunk.method_12010(pos, state, false);
        return true;
    }

    @Override
    public boolean method_8649(class_1297 entity) { return world.method_8649(entity); }

    @Override
    public class_3218 method_8410() { return world; }

    @Override
    public int method_31605() { return world.method_31605(); }

    @Override
    public int method_31607() { return world.method_31607(); }
}
