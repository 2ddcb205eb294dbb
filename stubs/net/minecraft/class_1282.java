// Stand-in for Minecraft's DamageSource.
package net.minecraft;

public class class_1282 {
    final boolean fire;

    public class_1282(boolean fire) {
        this.fire = fire;
    }
}
