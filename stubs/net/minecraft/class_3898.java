// Stand-in for Minecraft's ThreadedAnvilChunkStorage: the loaded chunks' holders, and which
// players watch which chunk.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import org.apache.commons.lang3.mutable.MutableObject;

public class class_3898 implements class_3193.class_3897 {
    final class_3218 field_17214;
    private class_2794 field_17218;
    /**
     * Fixed watch distance of 2 chunks, where Minecraft sets it from the server's view distance.
     */
    int field_18243 = 2;
    private final Long2ObjectLinkedOpenHashMap<class_3193> field_17213 = new Long2ObjectLinkedOpenHashMap<>();
    private final Map<class_3222, Set<Long>> watched = new HashMap<>();

    class_3898(class_3218 world, class_2794 generator) {
        this.field_17214 = world;
        this.field_17218 = generator;
    }

    public class_2794 method_37897() { return field_17218; }

    public class_3193 method_17216(long pos) { return field_17213.get(pos); }

    protected Iterable<class_3193> method_17264() { return field_17213.values(); }

    void load(class_2818 chunk) {
        class_3193 holder = new class_3193(chunk.method_12004(), field_17214, field_17214.method_14178().method_17293(), this);
        holder.setChunk(chunk);
        field_17213.put(chunk.method_12004().method_8324(), holder);
    }

    /**
     * Unloads the chunk: its entities are unloaded with it and its watchers forget it.
     */
    public void method_20458(long pos, class_3193 holder) {
        class_2818 chunk = holder.method_16144();
        for (class_1297 entity : new ArrayList<>(field_17214.field_26935.entities)) {
            if (entity.method_31477() >> 4 == chunk.method_12004().field_9181 && entity.method_31479() >> 4 == chunk.method_12004().field_9180
                    && !(entity instanceof class_3222)) entity.method_5650(class_1297.class_5529.field_27000);
        }
        field_17213.remove(pos);
        watched.values().forEach(set -> set.remove(pos));
        ServerChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(field_17214, chunk);
    }

    /**
     * Sends the player the loaded chunks in its view that it does not watch yet.
     */
    public void method_18713(class_3222 player) {
        Set<Long> seen = watched.computeIfAbsent(player, p -> new HashSet<>());
        for (class_3193 holder : new ArrayList<>(field_17213.values())) {
            class_1923 pos = holder.field_13864;
            // A chunk stays in the player's seen set after it leaves view, so it is sent only
            // once, unlike Minecraft, which unloads chunks that leave a player's view.
            if (distance(player, pos) <= field_18243 && seen.add(pos.method_8324())) {
                method_18715(player, new MutableObject<>(), holder.method_16144());
            }
        }
    }

    void method_18714(class_3222 player, boolean added) {
        if (added) method_18713(player);
        else watched.remove(player);
    }

    private void method_18715(class_3222 player, MutableObject<class_2672> packet, class_2818 chunk) {
        if (packet.getValue() == null) packet.setValue(new class_2672(chunk, field_17214.method_22336(), null, null));
        player.field_13987.method_14364(packet.getValue());
    }

    private static int distance(class_3222 player, class_1923 pos) {
        return Math.max(Math.abs((player.method_31477() >> 4) - pos.field_9181), Math.abs((player.method_31479() >> 4) - pos.field_9180));
    }

    @Override
    public List<class_3222> method_17210(class_1923 pos, boolean onlyOnWatchDistanceEdge) {
        List<class_3222> players = new ArrayList<>();
        watched.forEach((player, set) -> {
            if (set.contains(pos.method_8324()) && (!onlyOnWatchDistanceEdge || distance(player, pos) == field_18243)) players.add(player);
        });
        return players;
    }
}
