/*
 * Checks that an active apocalypse stops overworld animals from appearing, and that it keeps out
 * mobs that spent missed days in the open. The tests flip ConfigManager.apocalypseActive and run
 * Example.COW through the placement rule, the spawn cycle, a generation region and direct adds.
 * One test builds its own server whose only biome lists field_6075. Another moves the day forward
 * and reloads a saved cow both under the open sky and under a block.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.events.fabric.PersistentDataHolder;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import host.Example;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1506;
import net.minecraft.class_1317;
import net.minecraft.class_1429;
import net.minecraft.class_1948;
import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3233;
import net.minecraft.class_3730;
import net.minecraft.class_4482;
import net.minecraft.class_4659;
import net.minecraft.class_4662;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_5485;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class AnimalsTest extends ModTest {
    private final class_2338 pos = new class_2338(3, 64, 12);

    private boolean placed(class_3218 level, class_3730 reason) {
        // Asks the placement rule about Example.COW at pos, for the given reason, in the given
        // level.
        return class_1317.method_20638(Example.COW, level, reason, pos, null);
    }

    private boolean present(class_1297 mob) {
        for (class_1297 entity : world.method_27909()) if (entity == mob) return true;
        return false;
    }

    private int tries() {
        int[] tries = {0};
        // The first callback counts each candidate and always answers true, and the second does
        // nothing, so the result is how many creature spawns the cycle tried in the chunk at pos.
        class_1948.method_8663(class_1311.field_6294, world, world.method_8500(pos), (type, at, chunk) -> ++tries[0] > 0, (mob, chunk) -> { });
        return tries[0];
    }

    @Test
    void animalsCannotSpawnWhileExtinct() {
        // Allowed before the apocalypse. Afterwards only the field_16459 reason is refused here,
        // and the nether level still allows it.
        assertTrue(placed(world, class_3730.field_16459));
        ConfigManager.apocalypseActive = true;
        assertFalse(placed(world, class_3730.field_16459));
        assertTrue(placed(world, class_3730.field_16466));
        class_3218 nether = new class_3218(server, new class_5321<>(new class_2960("the_nether")), null);
        nether.addChunk(Example.terrain(nether, new class_1923(0, 0)));
        assertTrue(placed(nether, class_3730.field_16459));
        // The overworld chunk gets no creature spawn attempt at all.
        assertEquals(0, tries());
        class_1429 cow = Example.COW.method_5883(world);
        class_1429 rider = Example.COW.method_5883(world);
        rider.method_5804(cow);
        cow.method_5943(world, new class_1266(), class_3730.field_16459, null, null);
        // The cow carrying rider is refused both by a generation region and by the level itself,
        // and it then reports false from method_5782.
        assertFalse(new class_3233(world, List.of(world.method_8500(pos)), class_2806.field_12803, 0).method_8649(cow));
        assertFalse(world.method_8649(cow));
        assertFalse(present(cow));
        assertFalse(cow.method_5782());
        // The hive that class_4659 places one block lower on z starts empty, yet it still accepts
        // rider.
        new class_4659().method_23469(new class_4662.class_7402(world, List.of(pos)));
        class_4482 hive = (class_4482) world.method_8500(pos).method_12214().get(pos.method_10069(0, 0, -1));
        assertEquals(0, hive.method_23903());
        hive.method_21849(rider, false, 0);
        assertEquals(1, hive.method_23903());
    }

    @Test
    void creaturesStillSpawnWhereABiomeListsSkeletonHorses() {
        class_1959 horses = new class_1959(new class_5483(Map.of(class_1311.field_6294, List.of(new class_5483.class_1964(class_1299.field_6075)))), new class_5485(List.of()));
        // A new server is built so that its generator serves only the horses biome.
        server.stop();
        server = new MinecraftServer(new class_2794(new class_1966(Set.of(() -> horses))) { });
        world = server.method_30002();
        world.addChunk(Example.terrain(world, new class_1923(0, 0)));
        class_2378.method_10230(server.method_30611().method_30530(class_7924.field_41236), new class_2960("horses"), horses);
        server.start();
        ConfigManager.apocalypseActive = true;
        // Exactly one try is made, and the only entity left is a class_1506.
        assertEquals(1, tries());
        assertTrue(world.method_27909().iterator().next() instanceof class_1506);
    }

    private class_1429 fromDisk(class_2487 saved, class_2338 at) {
        class_1429 cow = Example.COW.method_5883(world);
        // Loads saved data into a new cow, centres it on the block and adds it through field_26935
        // with true, the path these tests use for a mob coming back from disk.
        cow.method_5651(saved);
        cow.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        world.field_26935.method_31820(cow, true);
        return cow;
    }

    @Test
    void mobsThatMissedDaysInTheOpenAreKeptOut() {
        day(2);
        connect();
        ticks(20);
        class_1429 cow = Example.COW.method_5899(world, pos, class_3730.field_16466);
        cow.method_5650(class_1297.class_5529.field_27000);
        class_2487 saved = cow.method_5647(new class_2487());
        // Saving records, under ForgeData, the day the cow was last seen.
        assertEquals(2, saved.method_10562("ForgeData").method_10550("judgementday_lastSeenDay"));
        day(10);
        ticks(1);
        // A cow with no recorded day is let in at first but is gone after 20 ticks.
        class_1429 waiting = fromDisk(Example.COW.method_5883(world).method_5647(new class_2487()), new class_2338(12, 63, 12));
        assertTrue(present(waiting));
        // The cow last seen on day 2 is kept out in the open at day 10, but it is let in once
        // field_10340 covers it.
        assertFalse(present(fromDisk(saved, pos)));
        world.method_8652(pos.method_10069(0, 4, 0), class_2246.field_10340.method_9564(), 3);
        class_1429 shaded = fromDisk(saved, pos);
        assertTrue(present(shaded));
        ticks(20);
        assertFalse(present(waiting));
        assertTrue(present(shaded));
        // The next day refreshes the kept cow's recorded day, and stopping the server writes 11
        // back over the 0 set by hand.
        day(11);
        ticks(1);
        class_2487 data = ((PersistentDataHolder) shaded).judgementday$getPersistentData();
        assertEquals(11, data.method_10550("judgementday_lastSeenDay"));
        data.method_10569("judgementday_lastSeenDay", 0);
        server.stop();
        assertEquals(11, data.method_10550("judgementday_lastSeenDay"));
    }
}
