package com.briritec.judgementdaymod.setup;

import com.briritec.judgementdaymod.events.mixin.ChunkGeneratorAccessor;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2893;
import net.minecraft.class_3754;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.class_6885;

/**
 * A copy of the overworld's noise generator that can place the underground ores of its biomes into
 * a chunk that was generated without them.
 */
public class ApocalypseChunkGenerator extends class_3754 {
    private volatile List<class_6796> ores = List.of();

    public ApocalypseChunkGenerator(class_3754 original) {
        super(((ChunkGeneratorAccessor) original).getBiomeSource_JD(), original.method_41541());
    }

    /**
     * Collects the placed features of the underground ores step of every biome, each once, in
     * the order of the biome source.
     */
    public void sortFeatures() {
        Set<class_6796> features = new LinkedHashSet<>();
        int step = class_2893.class_2895.field_13176.ordinal();
        for (class_6880<class_1959> biome : field_12761.method_28443()) {
            List<class_6885<class_6796>> steps = biome.comp_349().method_30970().method_30983();
            if (step < steps.size()) {
                for (class_6880<class_6796> feature : steps.get(step)) features.add(feature.comp_349());
            }
        }
        ores = List.copyOf(features);
    }

    public void placeOres(class_5281 region, class_2791 chunk) {
        class_1923 pos = chunk.method_12004();
        class_2338 origin = new class_2338(pos.method_8326(), region.method_31607(), pos.method_8328());
        class_5819 random = class_5819.method_43049(pos.method_8324());
        for (class_6796 feature : ores) feature.method_39650(region, this, random, origin);
    }
}
