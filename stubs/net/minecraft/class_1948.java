// Stand-in for Minecraft's SpawnHelper: spawns the group's entries of the world's biomes in the
// middle of the chunk.
package net.minecraft;

public final class class_1948 {
    /**
     * Spawns every entry of every biome once at the chunk's middle, ignoring weights, pack sizes
     * and caps, whereas Minecraft picks weighted entries at random spots.
     */
    public static void method_8663(class_1311 group, class_3218 world, class_2818 chunk, class_5261 checker, class_5259 runner) {
        class_1923 pos = chunk.method_12004();
        class_2338 at = new class_2338(pos.method_8326() + 8, chunk.method_12005(class_2902.class_2903.field_13202, 8, 8) + 1, pos.method_8328() + 8);
        for (class_6880<class_1959> biome : world.method_14178().method_12129().field_12761.method_28443()) {
            for (class_5483.class_1964 entry : biome.comp_349().method_30966().method_31004(group).method_34994()) {
                if (!checker.test(entry.field_9389, at, chunk) || !class_1317.method_20638(entry.field_9389, world, class_3730.field_16459, at, class_5819.method_43049(0))) continue;
                if (!(entry.field_9389.method_5883(world) instanceof class_1308 mob)) continue;
                mob.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
                mob.method_5943(world, new class_1266(), class_3730.field_16459, null, null);
                if (world.method_8649(mob)) runner.run(mob, chunk);
            }
        }
    }

    public interface class_5261 {
        boolean test(class_1299<?> type, class_2338 pos, class_2791 chunk);
    }

    public interface class_5259 {
        void run(class_1308 entity, class_2791 chunk);
    }
}
