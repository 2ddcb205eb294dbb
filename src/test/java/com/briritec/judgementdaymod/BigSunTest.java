/*
 * Checks the enlarged sun that the sky renderer draws from the client's apocalypse data. render
 * stores a day with maxDays 10 and end day 20, clears the recorded draws and renders the sky. size
 * treats the first draw as a quad at height 100 and returns its widest x.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briritec.judgementdaymod.models.ClientApocalypseData;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class BigSunTest extends ModTest {
    private List<Map.Entry<String, List<float[]>>> render(int day) {
        ClientApocalypseData.set(day, 10, 20, 60, false, false, true, true);
        class_289.method_1348().draws.clear();
        class_310.method_1551().field_1769.method_22710(new class_4587(), 0, 0, false, new class_4184(), new class_757(), new class_765(), new Matrix4f());
        return class_289.method_1348().draws;
    }

    private float size(int day) {
        List<float[]> quad = render(day).get(0).getValue();
        // Fails unless the first draw is a single four-vertex quad at y 100; the half-width is the
        // largest absolute x.
        assertEquals(4, quad.size());
        float size = 0;
        for (float[] vertex : quad) {
            assertEquals(100, vertex[1], 1e-3);
            size = Math.max(size, Math.abs(vertex[0]));
        }
        return size;
    }

    @Test
    void bigSunGrowsWithThePercentDuringTheApocalypse() {
        class_310.method_1551().field_1687.method_29199(6000);
        // Nothing is drawn for days -1, 0 and 20. Day 5 gives a half-width of 60, day 10 gives 90,
        // and day 15 stays at 90.
        assertEquals(0, render(-1).size());
        assertEquals(0, render(0).size());
        assertEquals(0, render(20).size());
        assertEquals("minecraft:textures/environment/sun.png blend 770, 1", render(5).get(0).getKey());
        assertEquals(60, size(5), 1e-3);
        assertEquals(90, size(10), 1e-3);
        assertEquals(90, size(15), 1e-3);
        class_310.method_1551().field_1687.method_29199(18000);
        // At time 18000 the quad sits at y -100 instead of 100.
        assertEquals(-100, render(5).get(0).getValue().get(0)[1], 1e-3);
        class_310.method_1551().method_1481(new class_638(new class_5321<>(new class_2960("the_end"))));
        assertEquals(0, render(5).size());
        // Puts the overworld client level back for the later tests.
        class_310.method_1551().method_1481(new class_638(class_1937.field_25179));
    }
}
