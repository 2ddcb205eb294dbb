// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { return players; }

    public void method_14570(class_2535 connection, class_3222 player) {
        players.add(player);
        ((class_3218) player.method_37908()).method_18213(player);
    }

    /**
     * The new player keeps the old one's connection, identity and place.
     */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        class_3218 world = (class_3218) old.method_37908();
        players.remove(old);
        world.method_18770(old, class_1297.class_5529.field_26999);
        class_3222 player = new class_3222(server, world);
        player.field_13987 = old.field_13987;
        player.method_5826(old.method_5667());
        // The player goes to the centre of the old block and alive is ignored, unlike Minecraft,
        // which finds the spawn point and copies the old player's data.
        player.method_5814(old.method_31477() + 0.5, old.method_23318(), old.method_31479() + 0.5);
        player.field_13987.method_14364(new class_2724());
        players.add(player);
        world.method_18213(player);
        return player;
    }
}
