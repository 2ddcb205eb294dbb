// Stand-in for Minecraft's ChunkLightProvider: checking a block marks its section and those of its
// six neighbours on their chunk holders (no light levels are kept).
package net.minecraft;

public class class_3558<M, S> {
    private final class_1944 type;
    private final class_3218 world;

    public class_3558(class_1944 type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    public void method_15513(class_2338 pos) {
        int[][] around = {{0, 0, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (int[] d : around) {
            class_2338 p = pos.method_10069(d[0], d[1], d[2]);
            class_3193 holder = world.method_14178().field_17254.method_17216(class_1923.method_8331(p.method_10263() >> 4, p.method_10260() >> 4));
            if (holder != null) holder.method_14012(type, p.method_10264() >> 4);
        }
    }
}
