/*
 * Reads showHeatBar from ClientApocalypseData.
 */
package com.briritec.judgementdaymod.models;

public class ClientConfig {
    public static boolean heatBarShown() {
        return ClientApocalypseData.showHeatBar;
    }
}
