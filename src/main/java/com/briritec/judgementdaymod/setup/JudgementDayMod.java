/*
 * Sets up the server side. It loads the config and blocks, swaps the overworld's generator once
 * the server has started, and runs the per-tick handlers in a fixed order. Each chunk unload is
 * passed to three handlers, and on stopping UnattendedChunkHandler runs before every handler's
 * static state is wiped.
 */
package com.briritec.judgementdaymod.setup;

import com.briritec.judgementdaymod.events.fabric.ChunkUnloadEvent;
import com.briritec.judgementdaymod.events.mixin.ChunkMapAccessor;
import com.briritec.judgementdaymod.events.mixin.ServerChunkCacheAccessor;
import com.briritec.judgementdaymod.handlers.ApocalypseDamageHandler;
import com.briritec.judgementdaymod.handlers.DayTracker;
import com.briritec.judgementdaymod.handlers.UnattendedChunkHandler;
import com.briritec.judgementdaymod.utilities.ApocalypseChunkData;
import com.briritec.judgementdaymod.utilities.ChunkLightSync;
import com.briritec.judgementdaymod.utilities.ConfigManager;
import com.briritec.judgementdaymod.utilities.LightChecks;
import com.briritec.judgementdaymod.utilities.OreRetrofit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3754;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JudgementDayMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("judgementday");

    @Override
    public void onInitialize() {
        // The config loads first, so the handlers see the file's values rather than the defaults.
        ConfigManager.load();
        ModBlocks.register();
        ServerLifecycleEvents.SERVER_STARTED.register(JudgementDayMod::installGenerator);
        ServerTickEvents.START_SERVER_TICK.register(server -> ChunkLightSync.beforeTick());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ChunkLightSync.tick();
            // DayTracker runs before ApocalypseDamageHandler, so on the tick a day changes, the
            // heat already uses the new apocalypseCurrentDay.
            DayTracker.onServerTick(server);
            ApocalypseDamageHandler.onServerTick(server);
            OreRetrofit.tick(server.method_30002());
        });
        // The handlers keep static state, which outlives a server in the same process. Clearing it
        // here gives the next server a fresh day, queue and heat map.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            UnattendedChunkHandler.onServerStopping(server);
            DayTracker.clear();
            ApocalypseDamageHandler.clear();
            ChunkLightSync.clear();
            LightChecks.clear();
            OreRetrofit.clear();
        });
        ServerChunkEvents.CHUNK_UNLOAD.register((level, chunk) -> {
            // One event object is shared by all three handlers, which run in this order.
            ChunkUnloadEvent event = new ChunkUnloadEvent(level, chunk);
            UnattendedChunkHandler.onChunkUnload(event);
            OreRetrofit.onChunkUnload(event);
            DayTracker.onChunkUnload(event);
        });
    }

    /**
     * Copies the overworld's noise generator, so OreRetrofit can place the biomes' ores into old
     * chunks; any other generator stays.
     */
    private static void installGenerator(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        // Only a class_3754 generator is copied. Any other generator is kept, and the ore flag
        // below is left untouched.
        if (!(overworld.method_14178().method_12129() instanceof class_3754 generator)) return;
        ((ChunkMapAccessor) ((ServerChunkCacheAccessor) overworld.method_14178()).getChunkMap_JD())
                .setGenerator_JD(new ApocalypseChunkGenerator(generator));
        // Runs on every start where the generator was copied. setOresRetrofit marks the data dirty
        // only the first time.
        ApocalypseChunkData.get(overworld).setOresRetrofit();
    }
}
