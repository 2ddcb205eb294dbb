// Stand-in for Minecraft's ChunkSection: 16x16x16 block states.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public class class_2826 {
    private final class_2680[] states = new class_2680[4096];
    private int nonAir;

    public class_2826() {
        Arrays.fill(states, class_2246.field_10124.method_9564());
    }

    public class_2680 method_12254(int x, int y, int z) {
        return states[y << 8 | z << 4 | x];
    }

    public class_2680 method_12256(int x, int y, int z, class_2680 state) {
        int i = y << 8 | z << 4 | x;
        class_2680 old = states[i];
        // Only the non-air count is kept, while Minecraft's section also counts random-ticking
        // blocks and non-empty fluids.
        nonAir += (state.method_26215() ? 0 : 1) - (old.method_26215() ? 0 : 1);
        states[i] = state;
        return old;
    }

    public boolean method_38292() { return nonAir == 0; }

    public boolean method_19523(Predicate<class_2680> predicate) {
        for (class_2680 state : states) if (predicate.test(state)) return true;
        return false;
    }
}
