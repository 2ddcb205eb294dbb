/*
 * Checks that the mod starts through its entrypoints with its mixins applied, and that
 * ConfigManager writes and reads judgementday.properties in the config directory from ModTest. The
 * first test looks up the registered block and reads the written file. The second overwrites the
 * file, loads it again and restores the saved text in finally.
 */
package com.briritec.judgementdaymod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briritec.judgementdaymod.elements.AshBlock;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import host.mixin.MixinAgent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest extends ModTest {
    @Test
    void modStartsThroughItsEntrypointsWithEveryMixinApplied() throws Exception {
        // MixinAgent collects the ERROR and FATAL messages of the mixin logger and any failed
        // class transforms, so an empty list means none were recorded.
        assertTrue(MixinAgent.isActive());
        assertEquals(java.util.List.of(), MixinAgent.errors());
        class_2248 ash = class_7923.field_41175.method_10223(new class_2960("judgementday", "ash_block"));
        assertInstanceOf(AshBlock.class, ash);
        // The registered block's default state must start with SPREADS_LEFT at 1.
        assertEquals(1, ash.method_9564().method_11654(AshBlock.SPREADS_LEFT));
        Properties written = new Properties();
        written.load(Files.newBufferedReader(config.resolve("judgementday.properties")));
        assertEquals("50", written.getProperty("apocalypseMaxDays"));
        assertEquals("200", written.getProperty("apocalypseEndDay"));
        assertEquals("60", written.getProperty("minDamageHeight"));
        assertEquals("0", written.getProperty("startDelayDays"));
        assertEquals("false", written.getProperty("apocalypseActive"));
        assertEquals("true", written.getProperty("showHeatBar"));
        // Six keys are checked by value and the size must be 7, so exactly one more key has to be
        // present, with its value unchecked.
        assertEquals(7, written.size());
    }

    @Test
    void valueThatDoesNotParseKeepsItsDefault() throws Exception {
        Path file = config.resolve("judgementday.properties");
        String saved = Files.readString(file);
        try {
            // twelve does not parse as a number, no must not count as a boolean, and 30 does
            // parse.
            Files.writeString(file, "apocalypseMaxDays=twelve\napocalypseEndDay=30\nshowHeatBar=no\n");
            ConfigManager.load();
            assertEquals(10, ConfigManager.apocalypseMaxDays);
            assertEquals(30, ConfigManager.apocalypseEndDay);
            assertTrue(ConfigManager.showHeatBar);
        } finally {
            // Only the file is restored here; the values set by load stay in ConfigManager's
            // static fields until something loads again.
            Files.writeString(file, saved);
        }
    }
}
