/*
 * Sets the title and then the description on the client's field_1705. clear calls its
 * method_34003.
 */
package com.briritec.judgementdaymod.handlers;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PhaseTitleOverlay {
    public static void displayPhaseTitle(class_2561 title, class_2561 description) {
        class_310.method_1551().field_1705.method_34004(title);
        class_310.method_1551().field_1705.method_34002(description);
    }

    public static void clear() {
        class_310.method_1551().field_1705.method_34003();
    }
}
