// Stand-in for Minecraft's ServerPlayNetworkHandler: keeps every packet sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    int delivered;

    public void method_14364(class_2596<?> packet) {
        sent.add(packet);
    }
}
