// Stand-in for Minecraft's WaterCreatureEntity.
package net.minecraft;

public class class_1480 extends class_1308 {
    public class_1480(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
