/*
 * Names the three channels the client listens on. It sends a Message by writing it into a fresh
 * buffer and passing that buffer to ServerPlayNetworking under the message's id, and sendToAll
 * does this once for each player in the server's player list.
 */
package com.briritec.judgementdaymod.handlers;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class NetworkHandler {
    public static final class_2960 APOCALYPSE = new class_2960("judgementday", "apocalypse_sync");
    public static final class_2960 PHASE_TITLE = new class_2960("judgementday", "phase_title");
    public static final class_2960 HEAT = new class_2960("judgementday", "heat");

    /**
     * A packet that writes itself to the buffer; the client reads it back with the packet's
     * buffer constructor.
     */
    public interface Message {
        class_2960 id();
        /**
         * Must write the fields in the same order that the packet's buffer constructor reads them.
         */
        void toBytes(class_2540 buf);
    }

    public static void sendTo(class_3222 player, Message message) {
        class_2540 buf = PacketByteBufs.create();
        message.toBytes(buf);
        ServerPlayNetworking.send(player, message.id(), buf);
    }

    public static void sendToAll(MinecraftServer server, Message message) {
        for (class_3222 player : server.method_3760().method_14571()) sendTo(player, message);
    }
}
