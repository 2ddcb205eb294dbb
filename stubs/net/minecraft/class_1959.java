// Stand-in for Minecraft's Biome.
package net.minecraft;

public class class_1959 {
    private final class_5483 spawnSettings;
    private final class_5485 generationSettings;

    public class_1959(class_5483 spawnSettings, class_5485 generationSettings) {
        this.spawnSettings = spawnSettings;
        this.generationSettings = generationSettings;
    }

    public class_5483 method_30966() { return spawnSettings; }

    public class_5485 method_30970() { return generationSettings; }
}
