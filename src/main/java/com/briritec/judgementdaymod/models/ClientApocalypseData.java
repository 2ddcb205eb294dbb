/*
 * Holds in static fields the apocalypse values last applied from ApocalypseSyncPacket, so client
 * code such as ApocalypseSky can read them without a packet.
 */
package com.briritec.judgementdaymod.models;

public class ClientApocalypseData {
    public static int currentDay;
    public static int maxDays;
    public static int endDay;
    public static int damageHeight;
    public static boolean active;
    public static boolean delayed;
    public static boolean showDayCounter;
    public static boolean showHeatBar;

    public static void set(int currentDay, int maxDays, int endDay, int damageHeight, boolean active, boolean delayed, boolean showDayCounter, boolean showHeatBar) {
        ClientApocalypseData.currentDay = currentDay;
        ClientApocalypseData.maxDays = maxDays;
        ClientApocalypseData.endDay = endDay;
        ClientApocalypseData.damageHeight = damageHeight;
        ClientApocalypseData.active = active;
        ClientApocalypseData.delayed = delayed;
        ClientApocalypseData.showDayCounter = showDayCounter;
        ClientApocalypseData.showHeatBar = showHeatBar;
    }

    /**
     * Defaults are day 0, 50 max days, end day 200, damage height 60, inactive, not delayed, day
     * counter and heat bar shown; the static initialiser runs this too, so the fields hold these
     * before any packet arrives.
     */
    public static void reset() {
        set(0, 50, 200, 60, false, false, true, true);
    }

    static { reset(); }
}
