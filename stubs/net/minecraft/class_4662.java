// Stand-in for Minecraft's TreeDecorator.
package net.minecraft;

import java.util.List;

public abstract class class_4662 {
    public abstract void method_23469(class_7402 generator);

    public static final class class_7402 {
        private final class_3746 world;
        final List<class_2338> logPositions;

        /**
         * Holds only world and logs; Minecraft's generator also has random and leaves.
         */
        public class_7402(class_3746 world, List<class_2338> logPositions) {
            this.world = world;
            this.logPositions = logPositions;
        }

        public class_3746 method_43316() { return world; }
    }
}
