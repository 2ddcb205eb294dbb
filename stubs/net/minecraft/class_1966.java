// Stand-in for Minecraft's BiomeSource.
package net.minecraft;

import java.util.Set;

public class class_1966 {
    private final Set<class_6880<class_1959>> biomes;

    /**
     * A fixed set, with no lookup by position.
     */
    public class_1966(Set<class_6880<class_1959>> biomes) {
        this.biomes = biomes;
    }

    public Set<class_6880<class_1959>> method_28443() { return biomes; }
}
