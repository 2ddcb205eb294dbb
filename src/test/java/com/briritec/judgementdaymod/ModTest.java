/*
 * Base class for the tests: the mod is loaded once per test class into a temporary config folder,
 * and each test gets a new server with ConfigManager reset to maxDays 10 and end day 20. Helpers
 * move the day, run ticks, connect a player, pass packets to the client and filter the packets a
 * player was sent.
 */
package com.briritec.judgementdaymod;

import com.briritec.judgementdaymod.utilities.ConfigManager;

import host.Example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2596;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * The mod started once through fabric.mod.json, and a fresh server (maxDays 10, endDay 20) per test.
 */
public abstract class ModTest {
    protected static Path config;
    protected MinecraftServer server;
    protected class_3218 world;

    @BeforeAll
    static void loadMod() throws Exception {
        // The folder is kept in a static field, so every test class reloads the mod into the same
        // folder.
        if (config == null) config = Files.createTempDirectory("judgementday");
        Example.loadMod(config);
    }

    @BeforeEach
    void startServer() {
        // Reset before the server starts, because these fields are static and the tests change
        // them.
        ConfigManager.apocalypseMaxDays = 10;
        ConfigManager.apocalypseEndDay = 20;
        ConfigManager.minDamageHeight = 60;
        ConfigManager.startDelayDays = 0;
        ConfigManager.apocalypseActive = false;
        ConfigManager.showHeatBar = true;
        ConfigManager.apocalypseCurrentDay = 0;
        server = Example.server();
        world = server.method_30002();
        server.start();
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    protected void day(int day) {
        // A day is 24000 ticks, and long arithmetic is used, so day 3 sets the time to 72000.
        world.method_29199(day * 24000L);
    }

    protected void ticks(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    protected class_3222 connect() {
        // Joins at x 8.5, z 3.5, which is inside chunk 0,0.
        return Example.connect(server, 8.5, 3.5);
    }

    protected static void deliver(class_3222 player) {
        class_310.method_1551().method_1562().deliver(player.field_13987);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends class_2596<?>> List<T> sent(class_3222 player, Class<T> type, Predicate<T> filter) {
        // Keeps the sending order and returns every matching packet sent so far; the cast follows
        // the isInstance filter.
        return player.field_13987.sent.stream().filter(type::isInstance).map(p -> (T) p).filter(filter).toList();
    }
}
