// Stand-in for Minecraft's Registry: values by identifier, in the order registered.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Overwrites a duplicate id, whereas Minecraft's registry throws.
        registry.entries.put(id, entry);
        return entry;
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
