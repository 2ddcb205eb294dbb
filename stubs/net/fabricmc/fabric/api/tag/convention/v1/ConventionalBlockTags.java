// Stand-in for Fabric API's ConventionalBlockTags.
package net.fabricmc.fabric.api.tag.convention.v1;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

public final class ConventionalBlockTags {
    /**
     * Four fixed blocks here, while Fabric fills this tag from data packs.
     */
    public static final class_6862<class_2248> ORES = new class_6862<>(class_2246.field_10418, class_2246.field_10212, class_2246.field_27120, class_2246.field_29027);
}
