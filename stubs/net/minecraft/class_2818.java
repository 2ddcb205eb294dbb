// Stand-in for Minecraft's WorldChunk.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 extends class_2791 {
    private final class_1937 world;
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2818(class_1937 world, class_1923 pos) {
        super(pos, world);
        this.world = world;
    }

    public class_1937 method_12200() { return world; }

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
}
