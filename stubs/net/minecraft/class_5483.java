// Stand-in for Minecraft's SpawnSettings.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_5483 {
    private final Map<class_1311, List<class_1964>> spawners;

    public class_5483(Map<class_1311, List<class_1964>> spawners) {
        this.spawners = spawners;
    }

    public class_6012<class_1964> method_31004(class_1311 group) {
        return new class_6012<>(spawners.getOrDefault(group, List.of()));
    }

    public static class class_1964 {
        public final class_1299<?> field_9389;

        /**
         * Only the type; Minecraft's SpawnEntry also has weight and group sizes.
         */
        public class_1964(class_1299<?> type) {
            this.field_9389 = type;
        }
    }
}
