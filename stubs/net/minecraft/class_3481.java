// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public class class_3481 {
    /**
     * Each tag here holds a single block, unlike Minecraft, whose tags are loaded from data.
     */
    public static final class_6862<class_2248> field_15503 = new class_6862<>(class_2246.field_10503);
    public static final class_6862<class_2248> field_15475 = new class_6862<>(class_2246.field_10431);
}
