// Stand-in for Minecraft's ClientWorld (it holds no chunks here).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key, true, new class_5455());
    }

    @Override
    public class_2680 method_8320(class_2338 pos) { return class_2246.field_10124.method_9564(); }

    public class_5294 method_28103() { return class_5294.field_24609.get(method_27983().value()); }
}
