// Stand-in for Minecraft's ServerChunkManager.
package net.minecraft;

public class class_3215 {
    public final class_3898 field_17254;
    public final class_4212 field_18809 = new class_4212();
    private final class_3227 lightingProvider;

    class_3215(class_3218 world, class_2794 generator) {
        this.lightingProvider = new class_3227(world);
        this.field_17254 = new class_3898(world, generator);
    }

    public class_2818 method_21730(int x, int z) {
        class_3193 holder = field_17254.method_17216(class_1923.method_8331(x, z));
        return holder == null ? null : holder.method_16144();
    }

    public class_3227 method_17293() { return lightingProvider; }

    public class_2794 method_12129() { return field_17254.method_37897(); }

    /**
     * Runs the main thread's tasks and the light tasks, then flushes the holders' changes.
     */
    void tick() {
        field_18809.method_5383();
        lightingProvider.method_17303();
        for (class_3193 holder : field_17254.method_17264()) holder.method_14006(holder.method_16144());
    }

    public final class class_4212 extends class_1255<Runnable> { }
}
