/*
 * Defines a block whose state has an integer SPREADS_LEFT property limited to 0 or 1, starting at
 * 1. It returns a fixed value from method_10130 and damps the motion of the falling entity passed
 * to method_10132.
 */
package com.briritec.judgementdaymod.elements;

import javax.annotation.Nonnull;

import net.minecraft.class_1540;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class AshBlock extends class_2346 {
    public static final class_2758 SPREADS_LEFT = class_2758.method_11867("spreads_left", 0, 1);
    public AshBlock() {
        // The per-state lambda returns 0 for every state, whatever the state holds.
        super(class_4970.class_2251.method_9637().method_9629(0.05f, 0.05f).method_9626(class_2498.field_11526).method_9631((pState) -> 0).method_23351(0.7f).method_23352(0.9f).method_9628(0.9f));
        // This works only because method_9515 adds SPREADS_LEFT to the builder, since a default
        // state can carry only registered properties.
        this.method_9590(this.field_10647.method_11664().method_11657(SPREADS_LEFT, 1));
    }

    @Override
    public int method_10130(@Nonnull class_2680 pState, @Nonnull class_1922 pLevel, @Nonnull class_2338 pPos) {
        return 7039851;
    }

    @Override
    protected void method_9515(@Nonnull class_2689.class_2690<class_2248, class_2680> pBuilder) {
        pBuilder.method_11667(SPREADS_LEFT);
    }

    @Override
    protected void method_10132(@Nonnull class_1540 pFallingEntity) {
        // The motion is read, its second component is scaled by 0.8, and it is written back, so
        // (0, -1, 0) becomes (0, -0.8, 0).
        pFallingEntity.method_18799(pFallingEntity.method_18798().method_18805(1.0, 0.8, 1.0));
    }
}
