// Stand-in for Minecraft's StructureWorldAccess (with the ModifiableWorld members).
package net.minecraft;

public interface class_5281 extends class_5425 {
    default boolean method_37368(class_2338 pos) { return true; }

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8649(class_1297 entity);
}
