/*
 * Holds the settings as public static fields and moves seven of them to and from a properties file
 * by reflection, with SETTINGS naming both the fields and the keys. load overwrites only fields
 * whose key is present and parses. save writes the current values back. Both log failures rather
 * than throw them.
 */
package com.briritec.judgementdaymod.utilities;

import com.briritec.judgementdaymod.setup.JudgementDayMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The settings, read from judgementday.properties in the config directory; the keys are the field
 * names. apocalypseCurrentDay is kept by DayTracker and never stored.
 */
public class ConfigManager {
    public static int apocalypseMaxDays = 50;
    public static int apocalypseEndDay = 200;
    public static int minDamageHeight = 60;
    public static int startDelayDays = 0;
    public static boolean apocalypseActive = false;
    public static boolean showDayCounter = true;
    public static boolean showHeatBar = true;
    public static int apocalypseCurrentDay = 0;

    /**
     * Each name has to be a public static field here, because getField finds only public fields. A
     * wrong name is caught and logged like a value that does not parse.
     */
    private static final String[] SETTINGS = {"apocalypseMaxDays", "apocalypseEndDay", "minDamageHeight",
            "startDelayDays", "apocalypseActive", "showDayCounter", "showHeatBar"};

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("judgementday.properties");
    }

    /**
     * Writes the file with the defaults when it is missing. A value that does not parse keeps its
     * default.
     */
    public static void load() {
        Path file = file();
        // A missing file is created from the current values, which at startup are the defaults.
        if (!Files.exists(file)) {
            save();
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            JudgementDayMod.LOGGER.warn("[Apocalypse] Could not read " + file + ": " + e);
            // A read failure leaves every field as it was.
            return;
        }
        for (String name : SETTINGS) {
            String value = properties.getProperty(name);
            if (value == null) continue;
            try {
                Field field = ConfigManager.class.getField(name);
                value = value.trim();
                if (field.getType() == int.class) {
                    // The null target works because the field is static. A NumberFormatException
                    // from parseInt is an IllegalArgumentException, so it lands in the catch
                    // below.
                    field.setInt(null, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    field.setBoolean(null, Boolean.parseBoolean(value));
                } else {
                    throw new IllegalArgumentException(value);
                }
            } catch (IllegalArgumentException | ReflectiveOperationException e) {
                JudgementDayMod.LOGGER.warn("[Apocalypse] Setting " + name + " keeps its default, could not parse " + value);
            }
        }
    }

    public static void save() {
        Properties properties = new Properties();
        try {
            // Values go out as String.valueOf text, such as 50 or true, which is the form load
            // parses back.
            for (String name : SETTINGS) properties.setProperty(name, String.valueOf(ConfigManager.class.getField(name).get(null)));
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                properties.store(writer, "Judgement Day");
            }
        } catch (IOException | ReflectiveOperationException e) {
            JudgementDayMod.LOGGER.warn("[Apocalypse] Could not write " + file() + ": " + e);
        }
    }
}
