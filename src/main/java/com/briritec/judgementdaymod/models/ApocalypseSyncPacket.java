/*
 * Carries a snapshot of the apocalypse settings in ConfigManager as four ints and four booleans.
 * current builds it from the static config fields, toBytes writes it to a buffer, the buffer
 * constructor rebuilds it on the receiving side, and apply copies the values into
 * ClientApocalypseData. The fields carry no labels in the buffer, so reads and writes must keep
 * the same order.
 */
package com.briritec.judgementdaymod.models;

import com.briritec.judgementdaymod.handlers.NetworkHandler;
import com.briritec.judgementdaymod.utilities.ConfigManager;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ApocalypseSyncPacket implements NetworkHandler.Message {
    @Override
    public class_2960 id() {
        // Returns NetworkHandler.APOCALYPSE, which sets this message apart from PhaseTitlePacket's
        // PHASE_TITLE.
        return NetworkHandler.APOCALYPSE;
    }

    private final int currentDay;
    private final int maxDay;
    private final int endDay;
    private final int damageHeight;
    private final boolean active;
    private final boolean delayed;
    private final boolean showDayCounter;
    private final boolean showHeatBar;

    public ApocalypseSyncPacket(int currentDay, int maxDay, int endDay, int damageHeight, boolean active, boolean delayed, boolean showDayCounter, boolean showHeatBar) {

        this.currentDay = currentDay;
        this.maxDay = maxDay;
        this.endDay = endDay;
        this.damageHeight = damageHeight;
        this.active = active;
        this.delayed = delayed;
        this.showDayCounter = showDayCounter;
        this.showHeatBar = showHeatBar;
    }

    public static ApocalypseSyncPacket current() {
        // Only the delayed flag is derived: it is true when startDelayDays is above zero, so 3
        // gives true and 0 or any negative value gives false.
        return new ApocalypseSyncPacket(ConfigManager.apocalypseCurrentDay, ConfigManager.apocalypseMaxDays, ConfigManager.apocalypseEndDay, ConfigManager.minDamageHeight, ConfigManager.apocalypseActive, ConfigManager.startDelayDays > 0, ConfigManager.showDayCounter, ConfigManager.showHeatBar);
    }

    public ApocalypseSyncPacket(class_2540 buf) {
        // Reads the fields in exactly the order toBytes writes them; swapping either side shifts
        // every later value.
        this.currentDay = buf.readInt();
        this.maxDay = buf.readInt();
        this.endDay = buf.readInt();
        this.damageHeight = buf.readInt();
        this.active = buf.readBoolean();
        this.delayed = buf.readBoolean();
        this.showDayCounter = buf.readBoolean();
        this.showHeatBar = buf.readBoolean();
    }

    @Override
    public void toBytes(class_2540 buf) {

        buf.writeInt(this.currentDay);
        buf.writeInt(this.maxDay);
        buf.writeInt(this.endDay);
        buf.writeInt(this.damageHeight);
        buf.writeBoolean(this.active);
        buf.writeBoolean(this.delayed);
        buf.writeBoolean(this.showDayCounter);
        buf.writeBoolean(this.showHeatBar);
    }

    public void apply() {
        ClientApocalypseData.set(this.currentDay, this.maxDay, this.endDay, this.damageHeight, this.active, this.delayed, this.showDayCounter, this.showHeatBar);
    }

}
