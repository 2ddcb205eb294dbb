// Stand-in for Minecraft's TagKey, holding the members it is bound to.
package net.minecraft;

import java.util.Set;

public class class_6862<T> {
    final Set<T> members;

    @SafeVarargs
    public class_6862(T... members) {
        this.members = Set.of(members);
    }
}
