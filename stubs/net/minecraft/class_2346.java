// Stand-in for Minecraft's FallingBlock.
package net.minecraft;

public class class_2346 extends class_2248 {
    public class_2346(class_4970.class_2251 settings) {
        super(settings);
    }

    public int method_10130(class_2680 state, class_1922 world, class_2338 pos) { return -16777216; }

    protected void method_10132(class_1540 entity) { }
}
