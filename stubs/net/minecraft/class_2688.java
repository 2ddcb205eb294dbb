// Stand-in for Minecraft's State: an owner and a value for each of its properties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    final Map<class_2769<?>, Comparable<?>> values;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.field_24739 = owner;
        this.values = values;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property) || !property.values().contains(value)) throw new IllegalArgumentException(property.name + "=" + value);
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        // A new state is built on each change, unlike Minecraft, which returns one of the block's
        // shared, precomputed states.
        return factory.apply(field_24739, changed);
    }

    /**
     * States are equal by owner and values here, unlike Minecraft, which compares its shared state
     * instances by identity.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_2688<?, ?> s && s.field_24739 == field_24739 && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(field_24739, values);
    }
}
