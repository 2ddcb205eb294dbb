// Stand-in for Minecraft's DimensionEffects.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectMap;

public abstract class class_5294 {
    static final Object2ObjectMap<class_2960, class_5294> field_24609 = new Object2ObjectArrayMap<>();

    /**
     * Ignores every argument, which Minecraft's DimensionEffects stores.
     */
    public class_5294(float cloudsHeight, boolean alternateSkyColor, class_5401 skyType, boolean brightenLighting, boolean darkened) { }

    public abstract class_243 method_28112(class_243 color, float sunHeight);

    public abstract boolean method_28110(int camX, int camY);

    public enum class_5401 { field_25640 }
}
