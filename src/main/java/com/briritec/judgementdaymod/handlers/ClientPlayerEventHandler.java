package com.briritec.judgementdaymod.handlers;

import com.briritec.judgementdaymod.models.ClientApocalypseData;
import com.briritec.judgementdaymod.models.ClientHeatData;

public class ClientPlayerEventHandler {
    public static void onPlayerClone() {
        ClientHeatData.set(0);
    }

    /**
     * Clears all client apocalypse state so none of it carries into the next session.
     */
    public static void onLoggingOut() {
        ClientApocalypseData.reset();
        ClientHeatData.set(0);
        PhaseTitleOverlay.clear();
    }
}
