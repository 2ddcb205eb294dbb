// Stand-in for Minecraft's LightUpdateS2CPacket: the chunk and the light sections it carries.
package net.minecraft;

import java.util.BitSet;

public class class_2676 implements class_2596<Object> {
    private final int field_12265;
    private final int field_12264;
    public final BitSet sky;
    public final BitSet block;

    /**
     * The lighting provider is ignored and only the section bits are kept, unlike Minecraft, which
     * copies each marked section's light levels into the packet.
     */
    public class_2676(class_1923 pos, class_3568 lightingProvider, BitSet sky, BitSet block) {
        this.field_12265 = pos.field_9181;
        this.field_12264 = pos.field_9180;
        this.sky = (BitSet) sky.clone();
        this.block = (BitSet) block.clone();
    }

    public int method_11558() { return field_12265; }

    public int method_11554() { return field_12264; }
}
