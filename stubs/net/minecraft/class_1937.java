// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("overworld"));
    private final class_5321<class_1937> field_25176;
    public final boolean field_9236;
    private final class_5455 registries;
    private final class_8109 damageSources = new class_8109();
    private long timeOfDay;
    public final List<class_3414> sounds = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, boolean isClient, class_5455 registries) {
        this.field_25176 = key;
        this.field_9236 = isClient;
        this.registries = registries;
    }

    public class_5321<class_1937> method_27983() { return field_25176; }

    public boolean method_8608() { return field_9236; }

    public MinecraftServer method_8503() { return null; }

    public long method_8532() { return timeOfDay; }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public class_5455 method_30349() { return registries; }

    /**
     * Always empty here, whereas Minecraft gives the server's enabled features.
     */
    public class_7699 method_45162() { return new class_7699(Set.of()); }

    public class_8109 method_48963() { return damageSources; }

    /**
     * Fixed here, whereas Minecraft reads it from the dimension type.
     */
    @Override
    public int method_31605() { return 384; }

    @Override
    public int method_31607() { return -64; }

    /**
     * Only records the sound, whereas Minecraft plays it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    /**
     * The sun's angle: 0 at noon, a half turn at midnight.
     */
    public float method_8442(float tickDelta) {
        double d = (timeOfDay / 24000.0 - 0.25) - Math.floor(timeOfDay / 24000.0 - 0.25);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) ((d * 2.0 + e) / 3.0 * 2.0 * Math.PI);
    }
}
