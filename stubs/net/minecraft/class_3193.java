// Stand-in for Minecraft's ChunkHolder: collects block changes and light changes of its chunk and
// flushes them to the watching players.
package net.minecraft;

import it.unimi.dsi.fastutil.shorts.ShortOpenHashSet;
import it.unimi.dsi.fastutil.shorts.ShortSet;

import java.util.BitSet;

public class class_3193 {
    final class_1923 field_13864;
    private final class_5539 field_26929;
    private final class_3568 field_13863;
    private final class_3897 field_17210;
    private class_2818 chunk;
    public boolean field_25803;
    public final ShortSet[] field_25804;
    public final BitSet field_13870 = new BitSet();
    public final BitSet field_13871 = new BitSet();

    public class_3193(class_1923 pos, class_5539 world, class_3568 lightingProvider, class_3897 players) {
        this.field_13864 = pos;
        this.field_26929 = world;
        this.field_13863 = lightingProvider;
        this.field_17210 = players;
        this.field_25804 = new ShortSet[world.method_32890()];
    }

    public class_2818 method_16144() { return chunk; }

    void setChunk(class_2818 chunk) { this.chunk = chunk; }

    /**
     * The mark is recorded even when no chunk is set, unlike Minecraft, which skips it while its
     * chunk is not loaded.
     */
    public void method_14002(class_2338 pos) {
        int i = field_26929.method_31602(pos.method_10264());
        if (field_25804[i] == null) field_25804[i] = new ShortOpenHashSet();
        field_25804[i].add((short) ((pos.method_10263() & 15) << 8 | (pos.method_10260() & 15) << 4 | pos.method_10264() & 15));
        field_25803 = true;
    }

    public void method_14012(class_1944 type, int sectionY) {
        int i = sectionY - field_13863.method_31929();
        if (chunk == null || i < 0 || i >= field_13863.method_31928()) return;
        (type == class_1944.field_9284 ? field_13870 : field_13871).set(i);
    }

    /**
     * Light changes go to the players at the edge of their view, block changes to every watcher.
     */
    public void method_14006(class_2818 chunk) {
        if (!field_13870.isEmpty() || !field_13871.isEmpty()) {
            class_2676 packet = new class_2676(field_13864, field_13863, field_13870, field_13871);
            for (class_3222 player : field_17210.method_17210(field_13864, true)) player.field_13987.method_14364(packet);
            field_13870.clear();
            field_13871.clear();
        }
        if (!field_25803) return;
        // Each changed block goes out as its own packet with the chunk's current state, unlike
        // Minecraft, which sends several changes in one section as a single delta packet and also
        // sends block entity data.
        for (int i = 0; i < field_25804.length; i++) {
            if (field_25804[i] == null) continue;
            for (short packed : field_25804[i]) {
                class_2338 pos = new class_2338(field_13864.method_8326() + (packed >> 8 & 15),
                        (i << 4) + field_26929.method_31607() + (packed & 15), field_13864.method_8328() + (packed >> 4 & 15));
                class_2626 packet = new class_2626(pos, chunk.method_8320(pos));
                for (class_3222 player : field_17210.method_17210(field_13864, false)) player.field_13987.method_14364(packet);
            }
            field_25804[i] = null;
        }
        field_25803 = false;
    }

    public interface class_3897 {
        java.util.List<class_3222> method_17210(class_1923 pos, boolean onlyOnWatchDistanceEdge);
    }
}
