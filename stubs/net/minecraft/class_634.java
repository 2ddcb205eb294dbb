// Stand-in for Minecraft's ClientPlayNetworkHandler: the host delivers it what the server sent.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public void deliver(class_3244 connection) {
        while (connection.delivered < connection.sent.size()) {
            class_2596<?> packet = connection.sent.get(connection.delivered++);
            if (packet instanceof class_2658 payload) ClientPlayNetworking.receive(client, this, payload);
            if (packet instanceof class_2724 respawn) method_11117(respawn);
        }
    }

    public void method_11117(class_2724 packet) {
        // Only swaps in a new player; Minecraft's handler also changes world when the dimension
        // differs.
        client.field_1724 = new class_746(client.field_1687);
    }
}
