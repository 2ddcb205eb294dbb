// Stand-in for Minecraft's LightingProvider.
package net.minecraft;

public class class_3568 {
    public final class_3558<?, ?> field_15814;
    public final class_3558<?, ?> field_15813;
    private final class_5539 world;

    /**
     * Both light providers always exist here, while Minecraft leaves one null when the world lacks
     * block or sky light.
     */
    public class_3568(class_3218 world) {
        this.world = world;
        this.field_15814 = new class_3558<>(class_1944.field_9282, world);
        this.field_15813 = new class_3558<>(class_1944.field_9284, world);
    }

    public void method_15513(class_2338 pos) {
        field_15814.method_15513(pos);
        field_15813.method_15513(pos);
    }

    public int method_31929() { return (world.method_31607() >> 4) - 1; }

    public int method_31928() { return world.method_32890() + 2; }
}
