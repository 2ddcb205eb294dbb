// Stand-in for Minecraft's PersistentStateManager: what it saves is kept as NBT, as if on disk.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, key -> saved.containsKey(key) ? readFunction.apply(saved.get(key)) : supplier.get());
    }

    public void method_125() {
        loaded.forEach((id, state) -> {
            if (state.method_79()) saved.put(id, state.method_75(new class_2487()));
            state.method_78(false);
        });
    }

    /**
     * Forgets the loaded states, as a restart does: they are read again from what was saved.
     */
    public void reload() { loaded.clear(); }
}
