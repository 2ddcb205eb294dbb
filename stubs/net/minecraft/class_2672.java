// Stand-in for Minecraft's ChunkDataS2CPacket.
package net.minecraft;

import java.util.BitSet;

public class class_2672 implements class_2596<Object> {
    private final int field_12236;
    private final int field_12235;

    /**
     * Only the chunk position is kept; the lighting provider and both bit sets are ignored, unlike
     * Minecraft, whose packet also carries the chunk's blocks and light.
     */
    public class_2672(class_2818 chunk, class_3568 lightingProvider, BitSet skyBits, BitSet blockBits) {
        this.field_12236 = chunk.method_12004().field_9181;
        this.field_12235 = chunk.method_12004().field_9180;
    }

    public int method_11523() { return field_12236; }

    public int method_11524() { return field_12235; }
}
