// The host's part (a stand-in for the game that loads the mod): builds a server whose overworld has
// plain terrain, starts the mod through fabric.mod.json, connects a player and runs the days.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.briritec.judgementdaymod.models.ClientHeatData;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1429;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2535;
import net.minecraft.class_2794;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3754;
import net.minecraft.class_5483;
import net.minecraft.class_5250;
import net.minecraft.class_5284;
import net.minecraft.class_5485;
import net.minecraft.class_638;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Example {
    public static final class_1299<class_1429> COW = new class_1299<>(class_1429::new, class_1311.field_6294, false);
    public static final int RADIUS = 2;
    private static boolean loaded;

    /**
     * Runs the main and client entrypoints of fabric.mod.json, once.
     */
    public static void loadMod(Path configDir) {
        if (loaded) return;
        loaded = true;
        // Fabric Loader has no setter for this and takes the config directory from the game
        // directory, while here each caller picks it.
        FabricLoader.getInstance().setConfigDir(configDir);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // Both main and client entrypoints run here in one process, whereas Fabric Loader runs
        // client entrypoints only on a physical client.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        new class_310().method_1481(new class_638(class_1937.field_25179));
    }

    public static MinecraftServer server() {
        return server(biomes -> new class_3754(biomes, class_5284::new));
    }

    /**
     * A server whose overworld has one biome (cows, coal and iron), the given generator and plain
     * terrain around 0, 0.
     */
    public static MinecraftServer server(Function<class_1966, class_2794> generator) {
        List<class_6885<class_6796>> steps = new java.util.ArrayList<>();
        for (int i = 0; i < 6; i++) steps.add(List.<class_6880<class_6796>>of()::iterator);
        List<class_6880<class_6796>> ores = List.of(() -> new class_6796(class_2246.field_10418, 8, 8), () -> new class_6796(class_2246.field_10212, 4, 6));
        steps.add(ores::iterator);
        class_1959 plains = new class_1959(new class_5483(Map.of(class_1311.field_6294, List.of(new class_5483.class_1964(COW)))), new class_5485(steps));
        MinecraftServer server = new MinecraftServer(generator.apply(new class_1966(Set.of(() -> plains))));
        class_2378.method_10230(server.method_30611().method_30530(class_7924.field_41236), new class_2960("plains"), plains);
        class_3218 world = server.method_30002();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) world.addChunk(terrain(world, new class_1923(x, z)));
        }
        return server;
    }

    /**
     * Stone to y 59, dirt, grass at 63; chunk 0, 0 also has grass plants, a pond and a tree.
     */
    public static class_2818 terrain(class_3218 world, class_1923 pos) {
        class_2818 chunk = new class_2818(world, pos);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = world.method_31607(); y < 64; y++) {
                    class_2248 block = y < 60 ? class_2246.field_10340 : y < 63 ? class_2246.field_10566 : class_2246.field_10219;
                    chunk.method_12010(at(pos, x, y, z), block.method_9564(), false);
                }
            }
        }
        if (pos.field_9181 != 0 || pos.field_9180 != 0) return chunk;
        for (int x = 1; x < 4; x++) chunk.method_12010(at(pos, x, 64, 2), class_2246.field_10479.method_9564(), false);
        for (int x = 11; x < 14; x++) chunk.method_12010(at(pos, x, 63, 12), class_2246.field_10382.method_9564(), false);
        for (int y = 64; y < 68; y++) chunk.method_12010(at(pos, 7, y, 7), class_2246.field_10431.method_9564(), false);
        for (int x = 6; x < 9; x++) {
            for (int z = 6; z < 9; z++) {
                if (x != 7 || z != 7) chunk.method_12010(at(pos, x, 67, z), class_2246.field_10503.method_9564(), false);
            }
        }
        chunk.method_12010(at(pos, 7, 68, 7), class_2246.field_10503.method_9564(), false);
        return chunk;
    }

    private static class_2338 at(class_1923 pos, int x, int y, int z) {
        return new class_2338(pos.method_8326() + x, y, pos.method_8328() + z);
    }

    public static class_3222 connect(MinecraftServer server, double x, double z) {
        class_3222 player = new class_3222(server, server.method_30002());
        player.method_5814(x, 64, z);
        server.method_3760().method_14570(new class_2535(), player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        Path config = Files.createTempDirectory("judgementday");
        Files.writeString(config.resolve("judgementday.properties"), "apocalypseMaxDays=5\napocalypseEndDay=7\n");
        loadMod(config);
        System.out.println("Started: judgementday:ash_block registered as "
                + class_7923.field_41175.method_10223(new class_2960("judgementday", "ash_block")).getClass().getSimpleName());
        MinecraftServer server = server();
        server.start();
        class_3222 player = connect(server, 8.5, 3.5);
        class_310 client = class_310.method_1551();
        Map<class_2248, Character> names = Map.of(class_2246.field_10219, 'G', class_2246.field_10566, 'D', class_2246.field_10479, 'p',
                class_2246.field_10382, 'W', class_2246.field_10503, 'L', class_2246.field_10431, 'T', class_2246.field_10036, 'F',
                class_2246.field_10124, '.', class_2246.field_10340, 'S');
        for (int day = 0; day <= 7; day++) {
            server.method_30002().method_29199(day * 24000L);
            // Each day here is reached by setting the time and running only 60 ticks, whereas the
            // game spends 24000 ticks on a day.
            for (int tick = 0; tick < 60; tick++) server.tick();
            client.method_1562().deliver(player.field_13987);
            class_2818 chunk = server.method_30002().method_14178().method_21730(0, 0);
            StringBuilder column = new StringBuilder();
            for (int z = 0; z < 16; z++) {
                int y = chunk.method_12005(class_2902.class_2903.field_13202, 7, z);
                column.append(names.getOrDefault(chunk.method_8320(new class_2338(7, y, z)).method_26204(), 'A'));
            }
            System.out.printf("day %d: title %s, surface x=7 %s, heat %.1f, health %.0f%n", day,
                    client.field_1705.field_2016 instanceof class_5250 title ? title.key() : "-", column, ClientHeatData.get(), player.method_6032());
            if (day == 5) {
                class_1429 cow = COW.method_5899(server.method_30002(), new class_2338(20, 64, 20), class_3730.field_16459);
                boolean spawned = false;
                for (class_1297 entity : server.method_30002().method_27909()) spawned |= entity == cow;
                System.out.println("  a cow spawning naturally: " + (spawned ? "spawned" : "refused"));
            }
        }
        server.stop();
    }
}
