/*
 * Mutable event for a player using a hand on a block, passed to RitualEvents and then
 * WaterEvaporateHandler. Level, item stack, position and face are read from the player and the hit
 * result on each call instead of being stored. Handlers set the cancel flag and may choose the
 * result that the caller returns.
 */
package com.briritec.judgementdaymod.events.fabric;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3965;

public final class RightClickBlockEvent {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private boolean canceled;
    /**
     * Returned to the caller when a handler cancels without setting a result of its own.
     */
    private class_1269 result = class_1269.field_5811;

    public RightClickBlockEvent(class_1657 player, class_1268 hand, class_3965 hit) {
        this.player = player; this.hand = hand; this.hit = hit;
    }

    public class_1657 getEntity() { return player; }
    public class_1937 getLevel() { return player.method_37908(); }
    public class_1268 getHand() { return hand; }
    public class_1799 getItemStack() { return player.method_5998(hand); }
    public class_2338 getPos() { return hit.method_17777(); }
    public class_2350 getFace() { return hit.method_17780(); }
    public class_3965 getHitVec() { return hit; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public class_1269 getCancellationResult() { return result; }
    public void setCancellationResult(class_1269 result) { this.result = result; }
}
