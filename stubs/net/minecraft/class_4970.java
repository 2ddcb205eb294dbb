// Stand-in for Minecraft's AbstractBlock and its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        float hardness;
        float resistance;
        class_2498 sounds;
        ToIntFunction<class_2680> field_10663 = state -> 0;
        float velocityMultiplier = 1.0F;
        float jumpVelocityMultiplier = 1.0F;
        float slipperiness = 0.6F;
        boolean field_44630;
        boolean air;
        class_3611 fluid = class_3612.field_15906;
        class_7699 requiredFeatures = new class_7699(java.util.Set.of());

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.field_10663 = luminance; return this; }

        public class_2251 method_23351(float multiplier) { this.velocityMultiplier = multiplier; return this; }

        public class_2251 method_23352(float multiplier) { this.jumpVelocityMultiplier = multiplier; return this; }

        public class_2251 method_9628(float slipperiness) { this.slipperiness = slipperiness; return this; }

        public class_2251 method_51371() { this.field_44630 = true; return this; }

        public class_2251 method_26250() { this.air = true; this.field_44630 = true; return this; }

        class_2251 fluid(class_3611 fluid) { this.fluid = fluid; this.field_44630 = true; return this; }
    }
}
