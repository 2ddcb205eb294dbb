// Stand-in for Minecraft's AmbientEntity.
package net.minecraft;

public class class_1421 extends class_1308 {
    public class_1421(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
