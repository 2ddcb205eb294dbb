// Stand-in for Minecraft's ServerWorld: its chunks, entities, players and saved data.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_3215 chunkManager;
    public final class_5579<class_1297> field_26935;
    final List<class_3222> field_18261 = new ArrayList<>();
    private final class_26 stateManager = new class_26();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator) {
        super(key, false, server.method_30611());
        this.server = server;
        this.chunkManager = new class_3215(this, generator);
        this.field_26935 = new class_5579<>(new class_5526()::method_31437);
    }

    @Override
    public MinecraftServer method_8503() { return server; }

    public class_3215 method_14178() { return chunkManager; }

    public class_26 method_17983() { return stateManager; }

    public Iterable<class_1297> method_27909() { return field_26935.entities; }

    @Override
    public class_3218 method_8410() { return this; }

    public class_3568 method_22336() { return chunkManager.method_17293(); }

    public void addChunk(class_2818 chunk) { chunkManager.field_17254.load(chunk); }

    /**
     * Gives null for a chunk that was never added, unlike Minecraft, which would load or generate
     * it.
     */
    public class_2818 method_8500(class_2338 pos) {
        return chunkManager.method_21730(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2818 chunk = method_8500(pos);
        return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and no neighbour, light or listener updates follow; true comes back
        // even for an unchanged state or a y outside the world, where Minecraft gives false.
        class_2818 chunk = method_8500(pos);
        if (chunk == null) return false;
        chunk.method_12010(pos, state, false);
        chunkManager.field_17254.method_17216(chunk.method_12004().method_8324()).method_14002(pos);
        return true;
    }

    @Override
    public boolean method_8649(class_1297 entity) { return field_26935.method_31820(entity, false); }

    /**
     * Nothing above the position but blocks that let the sky through (air, plants, fire, water).
     */
    public boolean method_8311(class_2338 pos) {
        // The column is scanned on each call, unlike Minecraft, which compares the sky light at
        // the position with the maximum level.
        for (int y = pos.method_10264() + 1; y < method_31600(); y++) {
            if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_45474()) return false;
        }
        return true;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        method_29199(method_8532() + 1);
        chunkManager.tick();
    }

    public void method_18213(class_3222 player) {
        field_18261.add(player);
        field_26935.method_31820(player, false);
        chunkManager.field_17254.method_18714(player, true);
    }

    public void method_18770(class_3222 player, class_1297.class_5529 reason) { player.method_5650(reason); }

    public class class_5526 {
        public void method_31437(class_1297 entity) {
            if (entity instanceof class_3222 player) {
                field_18261.remove(player);
                chunkManager.field_17254.method_18714(player, false);
            }
        }
    }
}
