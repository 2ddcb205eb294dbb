// Stand-in for Minecraft's SkeletonHorseEntity.
package net.minecraft;

public class class_1506 extends class_1429 {
    public class_1506(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
