// Stand-in for Minecraft's PlacedFeature: an ore feature that turns stone into ore in small clusters.
package net.minecraft;

public class class_6796 {
    private final class_2248 ore;
    private final int count;
    private final int size;

    public class_6796(class_2248 ore, int count, int size) {
        this.ore = ore;
        this.count = count;
        this.size = size;
    }

    /**
     * Scatters ore itself, where Minecraft's PlacedFeature runs its placement modifiers and
     * configured feature instead.
     */
    public boolean method_39650(class_5281 world, class_2794 generator, class_5819 random, class_2338 origin) {
        boolean placed = false;
        for (int i = 0; i < count; i++) {
            class_2338 center = origin.method_10069(random.method_43048(16), random.method_43048(128), random.method_43048(16));
            for (int j = 0; j < size; j++) {
                class_2338 pos = center.method_10069(random.method_43048(3) - 1, random.method_43048(3) - 1, random.method_43048(3) - 1);
                if (world.method_8320(pos).method_27852(class_2246.field_10340)) placed |= world.method_8652(pos, ore.method_9564(), 2);
            }
        }
        return placed;
    }
}
