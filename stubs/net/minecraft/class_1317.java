// Stand-in for Minecraft's SpawnRestriction: a mob is placed on a block it can stand on.
package net.minecraft;

public class class_1317 {
    public static boolean method_20638(class_1299<?> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return !world.method_8320(pos.method_10069(0, -1, 0)).method_45474();
    }
}
