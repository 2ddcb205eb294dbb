package com.briritec.judgementdaymod.utilities;

import java.util.Locale;

import net.minecraft.class_2561;

public class ApocalypsePhases {
    /**
     * Each phase starts at its percent of apocalypseMaxDays; its step is the ordinal.
     */
    public enum Phase {
        CALM(0), HEAT(20), DROUGHT(40), WILDFIRE(60), SCORCH(80), JUDGEMENT(100);

        public final int startPercent;

        Phase(int startPercent) {
            this.startPercent = startPercent;
        }

        /**
         * 100 when maxDays is not positive; negative during the start delay.
         */
        public static double toPercent(int day, int maxDays) {
            return maxDays <= 0 ? 100 : day * 100.0 / maxDays;
        }

        /**
         * Below 0 this is CALM.
         */
        public static Phase forPercent(double percent) {
            Phase phase = CALM;
            for (Phase p : values()) if (percent >= p.startPercent) phase = p;
            return phase;
        }

        public class_2561 getTitleComponent() {
            return class_2561.method_43471("phase.judgementday." + name().toLowerCase(Locale.ROOT));
        }

        public class_2561 getDescriptionComponent() {
            return class_2561.method_43471("phase.judgementday." + name().toLowerCase(Locale.ROOT) + ".desc");
        }
    }
}
