// Stand-in for Minecraft's NbtCompound: values by key, with the real type ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    private static int type(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof class_2487) return 10;
        if (value instanceof int[]) return 11;
        if (value instanceof long[]) return 12;
        return 0;
    }

    /**
     * Type 99, which Minecraft accepts for any number, never matches here.
     */
    public boolean method_10573(String key, int type) {
        return values.containsKey(key) && type(values.get(key)) == type;
    }

    /**
     * Returns the new value, whereas Minecraft returns the previous one.
     */
    public class_2520 method_10566(String key, class_2520 value) {
        values.put(key, value);
        return value;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public void method_10569(String key, int value) { values.put(key, value); }

    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }

    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public boolean method_10577(String key) { return values.get(key) instanceof Byte b && b != 0; }

    /**
     * Copies on put and get, whereas Minecraft shares the array.
     */
    public void method_10539(String key, int[] value) { values.put(key, value.clone()); }

    public int[] method_10561(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }

    public void method_10564(String key, long[] value) { values.put(key, value.clone()); }

    public long[] method_10565(String key) { return values.get(key) instanceof long[] a ? a.clone() : new long[0]; }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2487 c ? c.method_10553() : value));
        return copy;
    }
}
