// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(null, null);
    public static final class_1792 field_8550 = new class_1792(null, null);
    public static final class_1792 field_8705 = new class_1792(class_2246.field_10382, field_8550);
    public static final class_1792 field_8884 = new class_1792(class_2246.field_10036, null);
}
