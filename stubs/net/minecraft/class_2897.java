// Stand-in for Minecraft's FlatChunkGenerator: the host's overworld generator (the host lays the terrain).
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2897 extends class_2794 {
    public static final Codec<class_2897> CODEC = new Codec<>() { };

    public class_2897(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Override
    protected Codec<? extends class_2794> method_28506() { return CODEC; }
}
