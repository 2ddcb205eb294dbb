// Stand-in for Minecraft's BlockState (with the AbstractBlockState members the mod calls).
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        super(block, values, class_2680::new);
    }

    public class_2248 method_26204() { return field_24739; }

    public boolean method_27852(class_2248 block) { return field_24739 == block; }

    public boolean method_26164(class_6862<class_2248> tag) { return tag.members.contains(field_24739); }

    public boolean method_26215() { return field_24739.settings.air; }

    public boolean method_45474() { return field_24739.settings.field_44630; }

    /**
     * Builds a new fluid state from the block's settings alone, so the state's own properties
     * never count, unlike Minecraft, which derives it from the full state.
     */
    public class_3610 method_26227() { return new class_3610(field_24739.settings.fluid); }
}
