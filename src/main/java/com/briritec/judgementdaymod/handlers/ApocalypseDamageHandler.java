/*
 * On every 20th server tick, walks the overworld's entities that are class_1309 and pass
 * method_5805. Each one has a heat value kept per UUID, which rises while burning is on and the
 * entity is exposed and falls otherwise, and entities at the cap take damage. Players are sent
 * each change as a HeatSyncPacket. Entries last across ticks, so leaving, death and respawn drop
 * an entity's entry and send players 0, and clear wipes the map and the counter.
 */
package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.events.fabric.EntityLeaveLevelEvent;
import com.briritec.judgementdaymod.models.HeatSyncPacket;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;
import com.briritec.judgementdaymod.utilities.ConfigManager;
import com.briritec.judgementdaymod.utilities.Generator;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Heats up the living entities of the overworld that stand under open sky, and burns them once
 * their heat is full.
 */
public class ApocalypseDamageHandler {
    private static final float MAX_HEAT = 10F;
    private static final Object2FloatOpenHashMap<UUID> heat = new Object2FloatOpenHashMap<>();
    private static int ticks;

    public static void onServerTick(MinecraftServer server) {
        // Runs only on every 20th call. The counter is reset only by clear.
        if (++ticks % 20 != 0) return;
        class_3218 level = server.method_30002();
        int day = ConfigManager.apocalypseCurrentDay;
        int step = Generator.currentStep();
        // Heat rises only on days 0 up to, but not including, apocalypseEndDay, and only from
        // HEAT's step (ordinal 1) on.
        boolean burning = day >= 0 && day < ConfigManager.apocalypseEndDay && step >= ApocalypsePhases.Phase.HEAT.ordinal();
        List<class_1309> living = new ArrayList<>();
        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof class_1309 l && l.method_5805()) living.add(l);
        }
        for (class_1309 entity : living) {
            UUID id = entity.method_5667();
            float old = heat.getFloat(id);
            // Exposed entities gain step / 2 per run up to 10, and all others lose 1 per run down
            // to 0. At step 1 the gain is 0.5, so 20 runs (400 ticks) fill the heat from empty.
            float now = burning && exposed(level, entity) ? Math.min(MAX_HEAT, old + step / 2F) : Math.max(0F, old - 1F);
            if (now > 0) heat.put(id, now);
            else heat.removeFloat(id);
            // A value is sent only when it changed, and only to players.
            if (now != old && entity instanceof class_3222 player) NetworkHandler.sendTo(player, new HeatSyncPacket(now));
            // Damage repeats every run while heat stays at 10. One cooling run drops it to 9 and
            // stops the damage.
            if (now >= MAX_HEAT) entity.method_5643(level.method_48963().method_48794(), 2.0F);
        }
    }

    private static boolean exposed(class_3218 level, class_1309 entity) {
        // Players passing method_7337 or method_7325 never heat up. Any other entity must pass all
        // five checks below.
        if (entity instanceof class_1657 player && (player.method_7337() || player.method_7325())) return false;
        return entity.method_23318() >= ConfigManager.minDamageHeight
                && level.method_8311(entity.method_24515())
                && !entity.method_5799()
                && !entity.method_6059(class_1294.field_5918)
                && !entity.method_5753();
    }

    public static void forget(UUID id) {
        heat.removeFloat(id);
    }

    private static void reset(class_1297 entity) {
        forget(entity.method_5667());
        if (entity instanceof class_3222 player) NetworkHandler.sendTo(player, new HeatSyncPacket(0F));
    }

    public static void onEntityLeave(EntityLeaveLevelEvent event) {
        reset(event.getEntity());
    }

    public static void onEntityDeath(class_1309 entity) {
        reset(entity);
    }

    public static void onPlayerRespawn(class_3222 player) {
        reset(player);
    }

    public static void clear() {
        heat.clear();
        ticks = 0;
    }
}
