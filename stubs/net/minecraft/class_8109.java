// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public class class_8109 {
    private final class_1282 inFire = new class_1282(true);

    public class_1282 method_48794() { return inFire; }
}
