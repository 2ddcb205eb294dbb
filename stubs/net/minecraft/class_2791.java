// Stand-in for Minecraft's Chunk: its sections hold the block states.
package net.minecraft;

public abstract class class_2791 implements class_1922 {
    protected final class_1923 field_34538;
    protected final class_2826[] field_34545;
    private final class_5539 heights;
    private boolean needsSaving;
    protected long field_12792;

    protected class_2791(class_1923 pos, class_5539 heights) {
        this.field_34538 = pos;
        this.heights = heights;
        this.field_34545 = new class_2826[heights.method_32890()];
        for (int i = 0; i < field_34545.length; i++) field_34545[i] = new class_2826();
    }

    public class_1923 method_12004() { return field_34538; }

    public class_2826[] method_12006() { return field_34545; }

    @Override
    public int method_31605() { return heights.method_31605(); }

    @Override
    public int method_31607() { return heights.method_31607(); }

    public void method_12008(boolean needsSaving) { this.needsSaving = needsSaving; }

    public long method_12033() { return field_12792; }

    public void method_12028(long inhabitedTime) { this.field_12792 = inhabitedTime; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        int i = method_31602(pos.method_10264());
        if (i < 0 || i >= field_34545.length) return class_2246.field_10124.method_9564();
        return field_34545[i].method_12254(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15);
    }

    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        int i = method_31602(pos.method_10264());
        if (i < 0 || i >= field_34545.length) return null;
        return field_34545[i].method_12256(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15, state);
    }

    /**
     * The y of the highest block that is not air in the column, bottom - 1 when there is none.
     */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored, so every block that is not air counts, and the column is
        // scanned on each call, unlike Minecraft, which reads the stored heightmap for the given
        // type.
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            if (!method_8320(pos.method_10103(x, y, z)).method_26215()) return y;
        }
        return method_31607() - 1;
    }
}
