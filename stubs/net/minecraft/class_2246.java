// Stand-in for Minecraft's Blocks: those the mod and the host's terrain use.
package net.minecraft;

import net.minecraft.class_4970.class_2251;

/**
 * Bare settings plus at most one flag, whereas Minecraft's blocks also set strength and sound.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_2251.method_9637().method_26250());
    public static final class_2248 field_10340 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10566 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10219 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10479 = new class_2248(class_2251.method_9637().method_51371());
    public static final class_2248 field_10382 = new class_2248(class_2251.method_9637().fluid(class_3612.field_15910));
    public static final class_2248 field_10431 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10503 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10036 = new class_2248(class_2251.method_9637().method_51371());
    public static final class_2248 field_10418 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_10212 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_27120 = new class_2248(class_2251.method_9637());
    public static final class_2248 field_29027 = new class_2248(class_2251.method_9637());
}
