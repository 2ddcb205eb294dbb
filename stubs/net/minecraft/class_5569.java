// Stand-in for Minecraft's EntityChangeListener.
package net.minecraft;

public interface class_5569 {
    class_5569 field_27243 = reason -> { };

    void method_31750(class_1297.class_5529 reason);
}
