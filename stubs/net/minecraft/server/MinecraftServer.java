// Stand-in for Minecraft's MinecraftServer: an overworld, its players, and the tick loop.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1255;
import net.minecraft.class_1937;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_3738;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public class MinecraftServer extends class_1255<class_3738> {
    private final class_5455 registries = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private int ticks;

    public MinecraftServer(class_2794 overworldGenerator) {
        // Only an overworld; Minecraft's server also has the nether and the end.
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, overworldGenerator));
    }

    public class_5455 method_30611() { return registries; }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public int method_3780() { return ticks; }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /**
     * One tick: the worlds between the start and end tick events, then the tasks sent meanwhile.
     */
    public void tick() {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds.values()) world.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        method_5383();
    }

    public void stop() {
        // Only fires the stopping event; worlds are not saved or closed, unlike Minecraft.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
