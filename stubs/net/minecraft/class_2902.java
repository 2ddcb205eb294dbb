// Stand-in for Minecraft's Heightmap (the type the mod samples).
package net.minecraft;

public class class_2902 {
    public enum class_2903 { field_13202 }
}
