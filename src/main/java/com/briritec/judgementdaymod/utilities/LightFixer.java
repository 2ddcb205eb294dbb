package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.models.ChunkToProcess;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public class LightFixer {
    public static void forceLightUpdate(ServerLevel level, LevelChunk chunk) {
        // A result of zero or below returns at once, so nothing is placed or queued.
        if (ApocalypsePhases.Phase.toPercent(ConfigManager.apocalypseCurrentDay, ConfigManager.apocalypseMaxDays) <= 0) return;

        // Shifting left by 4 multiplies by 16: chunk X 3 gives 48, covering blocks 48 to 63, and
        // -1 gives -16.
        int startX = chunk.m_7697_().f_45578_ << 4;
        int startZ = chunk.m_7697_().f_45579_ << 4;

        Heightmap wsHM = chunk.m_6005_(Heightmap.Types.WORLD_SURFACE);

        level.m_7654_().execute(() -> {
            for (int lx = 0; lx < 16; lx++) {
                for (int lz = 0; lz < 16; lz++) {

                    int topY = wsHM.m_64242_(lx, lz);
                    BlockPos pulse = new BlockPos(startX + lx, topY, startZ + lz);

                    // Place a block on the surface and schedule a tick for it to trigger a light update
                    level.m_7731_(pulse, Blocks.f_152480_.m_49966_(), 3);
                    level.m_186460_(pulse, Blocks.f_152480_, 5);
                }
            }
        });
    }

    public static void forceAreaLightUpdate(List<ChunkToProcess> chunks) {
        // Returning on an empty list also keeps get(0) from failing.
        if (chunks.isEmpty()) return;

        // Every entry's coordinates are resolved in the first entry's level.
        ServerLevel level = chunks.get(0).getLevel();

        for (ChunkToProcess c : chunks) {
            LevelChunk chunk = level.m_6325_(c.getChunkX(), c.getChunkZ());
            forceLightUpdate(level, chunk);
        }
    }
}
