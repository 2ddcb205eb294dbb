/*
 * Checks the heat built up by exposed players and mobs at day 8, what cools it and what resets it.
 * clientHeat runs 20 ticks and then reads the heat the client received; now only delivers the
 * player's packets and reads ClientHeatData.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briritec.judgementdaymod.models.ClientHeatData;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import host.Example;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1429;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

class HeatTest extends ModTest {
    private float clientHeat(class_3222 player) {
        ticks(20);
        return now(player);
    }

    private static float now(class_3222 player) {
        deliver(player);
        return ClientHeatData.get();
    }

    @Test
    void exposedCreaturesHeatUpAndBurnAtFullHeat() {
        day(8);
        class_3222 player = connect();
        class_1429 cow = Example.COW.method_5899(world, new class_2338(3, 64, 12), class_3730.field_16466);
        ticks(80);
        deliver(player);
        // Heat rises one point per 10 ticks: 8 after 80 ticks and 10 after 100. At 10 the player
        // and the cow start losing 2 health every 20 ticks.
        assertEquals(8, ClientHeatData.get());
        assertEquals(20, player.method_6032());
        assertEquals(10, clientHeat(player));
        assertEquals(18, player.method_6032());
        assertEquals(18, cow.method_6032());
        clientHeat(player);
        assertEquals(16, player.method_6032());
    }

    @Test
    void shadeWaterHeightCreativeTheDaysAndFireResistanceCoolItDown() {
        day(8);
        class_3222 player = connect();
        ticks(40);
        class_2338 above = new class_2338(8, 70, 3);
        // Each pair applies a cooling condition and then undoes it: a block above the player,
        // water at the player, minDamageHeight above the player, game mode field_9220, and the end
        // day.
        List<Runnable[]> conditions = List.of(
                new Runnable[] {() -> world.method_8652(above, class_2246.field_10340.method_9564(), 3), () -> world.method_8652(above, class_2246.field_10124.method_9564(), 3)},
                new Runnable[] {() -> world.method_8652(player.method_24515(), class_2246.field_10382.method_9564(), 3), () -> world.method_8652(player.method_24515(), class_2246.field_10124.method_9564(), 3)},
                new Runnable[] {() -> ConfigManager.minDamageHeight = 65, () -> ConfigManager.minDamageHeight = 64},
                new Runnable[] {() -> player.method_7336(class_1934.field_9220), () -> player.method_7336(class_1934.field_9215)},
                new Runnable[] {() -> day(20), () -> day(9)});
        float heat = 4;
        for (Runnable[] condition : conditions) {
            condition[0].run();
            // Starting from 4, each condition lowers the heat by 1 over 20 ticks and each undo
            // raises it by 2, so the five pairs end at 9.
            assertEquals(--heat, clientHeat(player));
            condition[1].run();
            assertEquals(heat += 2, clientHeat(player));
        }
        player.addStatusEffect(class_1294.field_5918);
        // Fire resistance lowers the heat by one, to 8.
        assertEquals(heat - 1, clientHeat(player));
    }

    @Test
    void deathRespawnAndLeavingDropTheHeat() {
        day(8);
        class_3222 player = connect();
        class_1429 cow = Example.COW.method_5899(world, new class_2338(3, 64, 12), class_3730.field_16466);
        ticks(100);
        player.method_5643(new class_1282(false), 30);
        // Death drops the heat to 0; after a respawn it builds back up to 8 in 80 ticks.
        assertEquals(0, now(player));
        player = server.method_3760().method_14556(player, false);
        ticks(80);
        assertEquals(8, now(player));
        player = server.method_3760().method_14556(player, false);
        // Respawning without dying also drops the heat.
        assertEquals(0, now(player));
        cow.method_31472();
        class_1429 same = Example.COW.method_5899(world, new class_2338(3, 64, 12), class_3730.field_16466);
        same.method_5826(cow.method_5667());
        ticks(20);
        // A new cow given the removed cow's UUID stays at 20 health through 20 ticks, so the
        // earlier cow's heat does not pass to it.
        assertEquals(20, same.method_6032());
    }
}
