/*
 * Carries one heat float. toBytes writes it, the buffer constructor reads it back, and apply
 * stores it in ClientHeatData.
 */
package com.briritec.judgementdaymod.models;

import com.briritec.judgementdaymod.handlers.NetworkHandler;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class HeatSyncPacket implements NetworkHandler.Message {
    private final float heat;

    public HeatSyncPacket(float heat) {
        this.heat = heat;
    }

    public HeatSyncPacket(class_2540 buf) {
        this.heat = buf.readFloat();
    }

    @Override
    public class_2960 id() {
        return NetworkHandler.HEAT;
    }

    @Override
    public void toBytes(class_2540 buf) {
        buf.writeFloat(this.heat);
    }

    public void apply() {
        ClientHeatData.set(this.heat);
    }
}
