// Stand-in for Minecraft's BeehiveTreeDecorator: a hive beside the lowest log, with three bees.
package net.minecraft;

public class class_4659 extends class_4662 {
    @Override
    public void method_23469(class_4662.class_7402 generator) {
        class_2338 pos = generator.logPositions.get(0).method_10069(0, 0, -1);
        class_4482 hive = new class_4482(pos);
        if (generator.method_43316() instanceof class_5281 world) world.method_8410().method_8500(pos).method_12214().put(pos, hive);
        for (int i = 0; i < 3; i++) hive.method_35292(new class_2487(), 0, false);
    }
}
