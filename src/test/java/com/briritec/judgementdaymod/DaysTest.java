/*
 * Checks the day count and phase titles sent to clients, and the client effects that read them:
 * sky tint, heat bar, and the resets on respawn and disconnect. channel counts the custom payload
 * packets with a given id that were sent to a player. deliver hands the player's packets to the
 * client before any client-side field is read. ClientApocalypseData.set is called with maxDays 10
 * and end day 20 throughout.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.handlers.NetworkHandler;
import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.models.ClientHeatData;
import com.briritec.judgementdaymod.setup.ApocalypseSky;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2658;
import net.minecraft.class_2724;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_5294;
import net.minecraft.class_5321;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class DaysTest extends ModTest {
    private final class_310 client = class_310.method_1551();

    private long channel(class_3222 player, class_2960 id) {
        return sent(player, class_2658.class, p -> p.method_11456().equals(id)).size();
    }

    @Test
    void daysSyncToTheClientAndPhaseTitlesShowWhenThePhaseChanges() {
        day(3);
        ticks(1);
        class_3222 player = connect();
        deliver(player);
        assertEquals(3, ClientApocalypseData.currentDay);
        assertEquals(10, ClientApocalypseData.maxDays);
        assertEquals(20, ClientApocalypseData.endDay);
        class_329 hud = client.field_1705;
        // Clears the title first, so the asserts see only the title set by the phase change.
        hud.method_34003();
        day(4);
        ticks(1);
        day(5);
        ticks(1);
        deliver(player);
        assertEquals(5, ConfigManager.apocalypseCurrentDay);
        assertEquals(5, ClientApocalypseData.currentDay);
        // Three apocalypse packets cover the connect and the two day changes, but only one title
        // is sent, when day 5 begins.
        assertEquals(3, channel(player, NetworkHandler.APOCALYPSE));
        assertEquals(1, channel(player, NetworkHandler.PHASE_TITLE));
        assertEquals(class_2561.method_43471("phase.judgementday.drought"), hud.field_2016);
        assertEquals(class_2561.method_43471("phase.judgementday.drought.desc"), hud.field_2039);
    }

    @Test
    void noTitleAtStartAndTheStartDelayCountsDaysBack() {
        server.stop();
        ConfigManager.startDelayDays = 2;
        day(9);
        class_3222 player = connect();
        ticks(1);
        // startDelayDays counts the set day back: day 9 with a delay of 2 gives 7.
        assertEquals(7, ConfigManager.apocalypseCurrentDay);
        // No title is sent for the phase reached at connect; the next day brings one.
        assertEquals(0, channel(player, NetworkHandler.PHASE_TITLE));
        day(10);
        ticks(1);
        assertEquals(1, channel(player, NetworkHandler.PHASE_TITLE));
    }

    @Test
    void skyTurnsRedWithThePercentUntilTheEndDay() {
        class_5294 sky = new class_638(class_1937.field_25179).method_28103();
        assertInstanceOf(ApocalypseSky.class, sky);
        class_243 white = new class_243(1, 1, 1);
        ClientApocalypseData.set(1, 10, 20, 60, false, false, true, true);
        // field_1351 of white stays 1.0 on day 1, drops to 0.6 on day 6 while field_1352 stays
        // 1.0, and is back at 1.0 on the end day.
        assertEquals(1.0, sky.method_28112(white, 1).field_1351, 1e-9);
        ClientApocalypseData.set(6, 10, 20, 60, false, false, true, true);
        class_243 red = sky.method_28112(white, 1);
        assertEquals(1.0, red.field_1352, 1e-9);
        assertEquals(0.6, red.field_1351, 1e-9);
        ClientApocalypseData.set(20, 10, 20, 60, false, false, true, true);
        assertEquals(1.0, sky.method_28112(white, 1).field_1351, 1e-9);
    }

    private int fills() {
        // Draws the HUD into a new context and counts the fills it recorded.
        class_332 context = new class_332();
        client.field_1705.method_1753(context, 0);
        return context.fills.size();
    }

    @Test
    void heatBarIsDrawnOnlyWhenHeatShowsInTheOverworldDuringTheApocalypse() {
        ClientApocalypseData.set(5, 10, 20, 60, false, false, true, true);
        ClientHeatData.set(0);
        assertEquals(0, fills());
        ClientHeatData.set(5);
        // The bar takes one fill more than the heat: 6 for heat 5 and 9 for heat 8, but none for
        // heat 0.
        assertEquals(6, fills());
        ClientHeatData.set(8);
        assertEquals(9, fills());
        // Game modes field_9220 and field_9219, the nether, the end day, and a false last flag in
        // set each hide the bar.
        client.field_1724.setGameMode(class_1934.field_9220);
        assertEquals(0, fills());
        client.field_1724.setGameMode(class_1934.field_9219);
        assertEquals(0, fills());
        client.method_1481(new class_638(new class_5321<>(new class_2960("the_nether"))));
        assertEquals(0, fills());
        client.method_1481(new class_638(class_1937.field_25179));
        ClientApocalypseData.set(20, 10, 20, 60, false, false, true, true);
        assertEquals(0, fills());
        ClientApocalypseData.set(5, 10, 20, 60, false, false, true, false);
        assertEquals(0, fills());
    }

    @Test
    void respawnZeroesTheHeatAndDisconnectResetsTheClient() {
        ClientHeatData.set(4);
        // A respawn packet sets the heat back to zero.
        client.method_1562().method_11117(new class_2724());
        assertEquals(0, ClientHeatData.get());
        ClientApocalypseData.set(5, 10, 20, 60, true, false, true, true);
        ClientHeatData.set(4);
        client.field_1705.method_34004(class_2561.method_43471("phase.judgementday.heat"));
        // Disconnecting resets the day to 0, maxDays to 50, active to false, the heat to 0 and the
        // title to null.
        client.method_18099();
        assertEquals(0, ClientApocalypseData.currentDay);
        assertEquals(50, ClientApocalypseData.maxDays);
        assertTrue(!ClientApocalypseData.active);
        assertEquals(0, ClientHeatData.get());
        assertNull(client.field_1705.field_2016);
        // Puts an overworld client level back for the later tests.
        client.method_1481(new class_638(class_1937.field_25179));
    }
}
