/*
 * Sends one apocalypse phase so that the receiving side can show that phase's title and
 * description through PhaseTitleOverlay.
 */
package com.briritec.judgementdaymod.models;

import com.briritec.judgementdaymod.handlers.NetworkHandler;
import com.briritec.judgementdaymod.handlers.PhaseTitleOverlay;
import com.briritec.judgementdaymod.utilities.ApocalypsePhases;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PhaseTitlePacket implements NetworkHandler.Message{
    @Override
    public class_2960 id() {
        return NetworkHandler.PHASE_TITLE;
    }

    private final ApocalypsePhases.Phase phase;

    public PhaseTitlePacket(ApocalypsePhases.Phase phase){
        this.phase = phase;
    }

    public PhaseTitlePacket(class_2540 buf){
        // Rebuilds the phase by passing the Phase class to the buffer, matching the single write
        // in toBytes.
        this.phase = buf.method_10818(ApocalypsePhases.Phase.class);
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.method_10817(this.phase);
    }

    public void apply(){
        // Only the phase's title and description components reach the overlay.
        PhaseTitleOverlay.displayPhaseTitle(this.phase.getTitleComponent(), this.phase.getDescriptionComponent());
    }
}
