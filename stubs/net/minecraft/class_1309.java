// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    protected boolean field_6272;
    private final Set<class_1291> effects = new HashSet<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }

    public void addStatusEffect(class_1291 effect) { effects.add(effect); }

    public boolean method_6059(class_1291 effect) { return effects.contains(effect); }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_5679(source) || field_6272
                || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        health -= amount;
        if (health <= 0) method_6078(source);
        return true;
    }

    /**
     * Removes the entity at once here, whereas Minecraft drops loot and removes the entity only
     * after the death animation.
     */
    public void method_6078(class_1282 source) {
        field_6272 = true;
        method_5650(class_1297.class_5529.field_26998);
    }
}
