package com.briritec.judgementdaymod.models;

/**
 * The local player's heat as last sent by the server, 0 to 10.
 */
public class ClientHeatData {
    private static float heat;

    public static void set(float heat) { ClientHeatData.heat = heat; }

    public static float get() { return heat; }
}
