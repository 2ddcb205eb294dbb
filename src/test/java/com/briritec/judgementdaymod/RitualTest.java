/*
 * Drives the mod's use handling through a player from ModTest and checks the blocks in the world,
 * the ConfigManager flag, the saved properties file and the client copy of the apocalypse flag.
 * Every check goes through use, which uses an item on a position, and above, which reads back the
 * block one higher. The first test writes to the properties file on disk and restores it in
 * finally. The second moves the days forward with day and ticks and also uses a second world keyed
 * the_nether.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.setup.ModBlocks;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import host.Example;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

class RitualTest extends ModTest {
    private final class_2338 ash = new class_2338(5, 64, 5);
    private final class_2338 grass = new class_2338(3, 63, 3);

    /**
     * Replaces whatever is in the field_5808 hand with one new stack of the item, then uses that
     * held stack on the field_11036 face of pos. The hit vector is fixed at 0, 0, 0 whatever pos
     * is, and the tests compare the returned class_1269.
     */
    private class_1269 use(class_3222 player, class_1792 item, class_2338 pos) {
        player.method_6122(class_1268.field_5808, new class_1799(item));
        return player.field_13974.method_14262(player, player.method_37908(), player.method_5998(class_1268.field_5808),
                class_1268.field_5808, new class_3965(new class_243(0, 0, 0), class_2350.field_11036, pos, false));
    }

    private class_2248 above(class_3218 level, class_2338 pos) {
        return level.method_8320(pos.method_10069(0, 1, 0)).method_26204();
    }

    @Test
    void flintAndSteelOnTheAshBlockStartsTheApocalypseOnce() throws Exception {
        // The test makes the mod write apocalypseActive=true to this file, so its text is read
        // first and written back in finally, even when an assertion fails.
        Path file = config.resolve("judgementday.properties");
        String saved = Files.readString(file);
        try {
            world.method_8652(ash, ((class_2248) ModBlocks.ASH_BLOCK.get()).method_9564(), 3);
            class_3222 player = connect();
            // A use with field_8705 on the ash block must leave the apocalypse off.
            use(player, class_1802.field_8705, ash);
            assertEquals(false, ConfigManager.apocalypseActive);
            // Resets the block above to field_10124, so the next check shows only what the
            // field_8884 use does there.
            world.method_8652(ash.method_10069(0, 1, 0), class_2246.field_10124.method_9564(), 3);
            // The first field_8884 use returns field_5812, leaves the space above as field_10124
            // and turns the apocalypse on, both in memory and in the file.
            assertEquals(class_1269.field_5812, use(player, class_1802.field_8884, ash));
            assertEquals(class_2246.field_10124, above(world, ash));
            assertTrue(ConfigManager.apocalypseActive);
            assertTrue(Files.readString(file).contains("apocalypseActive=true"));
            deliver(player);
            assertTrue(ClientApocalypseData.active);
            // Once the apocalypse is active, the same use no longer starts it, so the block above
            // becomes field_10036 instead of staying field_10124.
            use(player, class_1802.field_8884, ash);
            assertEquals(class_2246.field_10036, above(world, ash));
        } finally {
            Files.writeString(file, saved);
        }
    }

    @Test
    void waterEvaporatesFromTheDroughtUntilTheEnd() {
        class_3222 player = connect();
        // On day 2, a field_8705 use on grass still puts field_10382 above it, so the effect has
        // not begun yet; ticks(1) follows every day change before any use.
        day(2);
        ticks(1);
        use(player, class_1802.field_8705, grass);
        assertEquals(class_2246.field_10382, above(world, grass));
        // Clears the placed block, so the day 4 check starts from field_10124.
        world.method_8652(grass.method_10069(0, 1, 0), class_2246.field_10124.method_9564(), 3);
        day(4);
        ticks(1);
        // By day 4 the same use returns field_5812 but places nothing, turns the held stack into
        // field_8550 and makes field_15102 the first sound recorded on the world.
        assertEquals(class_1269.field_5812, use(player, class_1802.field_8705, grass));
        assertEquals(class_2246.field_10124, above(world, grass));
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8550));
        assertEquals(class_3417.field_15102, world.sounds.get(0));
        // After method_7336 with field_9220, the held field_8705 stack stays as it was.
        player.method_7336(class_1934.field_9220);
        use(player, class_1802.field_8705, grass);
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8705));
        // A player in a separate world keyed the_nether, with one Example.terrain chunk at 0, 0
        // whose top layer is y 63, still gets field_10382 on the same day, so the effect does not
        // reach that world.
        class_3218 nether = new class_3218(server, new class_5321<>(new class_2960("the_nether")), null);
        nether.addChunk(Example.terrain(nether, new class_1923(0, 0)));
        use(new class_3222(server, nether), class_1802.field_8705, grass);
        assertEquals(class_2246.field_10382, above(nether, grass));
        // By day 20 the use places field_10382 again, so the effect has ended.
        day(20);
        ticks(1);
        use(player, class_1802.field_8705, grass);
        assertEquals(class_2246.field_10382, above(world, grass));
    }
}
