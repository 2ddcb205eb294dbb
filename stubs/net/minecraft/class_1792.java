// Stand-in for Minecraft's Item: used on a block it places its block against the clicked side,
// and leaves its remainder in the hand.
package net.minecraft;

public class class_1792 {
    private final class_2248 places;
    private final class_1792 remainder;

    public class_1792(class_2248 places, class_1792 remainder) {
        this.places = places;
        this.remainder = remainder;
    }

    public class_1269 useOnBlock(class_3222 player, class_1937 world, class_1268 hand, class_3965 hit) {
        if (places == null) return class_1269.field_5811;
        ((class_5281) world).method_8652(hit.method_17777().method_10069(0, 1, 0), places.method_9564(), 3);
        if (remainder != null && !player.method_7337()) player.method_6122(hand, new class_1799(remainder));
        return class_1269.field_5812;
    }
}
