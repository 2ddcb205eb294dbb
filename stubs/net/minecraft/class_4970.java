// Stand-in for Minecraft's AbstractBlock and its Settings (only what the stand-in blocks use is kept).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        boolean field_44630;
        boolean air;
        class_3611 fluid = class_3612.field_15906;
        class_7699 requiredFeatures = new class_7699(java.util.Set.of());

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * These setters ignore their arguments, where Minecraft's Settings records hardness,
         * sounds, light and the rest.
         */
        public class_2251 method_9629(float hardness, float resistance) { return this; }

        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }

        public class_2251 method_23351(float multiplier) { return this; }

        public class_2251 method_23352(float multiplier) { return this; }

        public class_2251 method_9628(float slipperiness) { return this; }

        public class_2251 method_51371() { this.field_44630 = true; return this; }

        public class_2251 method_26250() { this.air = true; this.field_44630 = true; return this; }

        class_2251 fluid(class_3611 fluid) { this.fluid = fluid; this.field_44630 = true; return this; }
    }
}
