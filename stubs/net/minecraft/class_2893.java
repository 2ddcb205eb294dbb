// Stand-in for Minecraft's GenerationStep (the steps up to the underground ores, which keep its ordinal).
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_25186, field_13171, field_13179, field_13172, field_13173, field_13174, field_13176 }
}
