// Stand-in for Minecraft's FeatureSet.
package net.minecraft;

import java.util.Set;

public record class_7699(Set<class_2960> flags) {
    public boolean method_45400(class_7699 other) {
        return other.flags.containsAll(flags);
    }
}
