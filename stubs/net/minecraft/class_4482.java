// Stand-in for Minecraft's BeehiveBlockEntity: the bees stored in it, as NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4482 extends class_2586 {
    private final List<class_2487> field_20423 = new ArrayList<>();

    public class_4482(class_2338 pos) {
        super(pos);
    }

    public void method_35292(class_2487 bee, int ticksInHive, boolean hasNectar) {
        field_20423.add(bee);
    }

    /**
     * No three-bee limit here; Minecraft's hive turns bees away once full.
     */
    public void method_21849(class_1297 bee, boolean hasNectar, int ticksInHive) {
        bee.method_5848();
        bee.method_5772();
        class_2487 nbt = bee.method_5647(new class_2487());
        method_35292(nbt, ticksInHive, hasNectar);
        bee.method_31472();
    }

    public int method_23903() { return field_20423.size(); }
}
