/*
 * Sets up the client. It installs ApocalypseSky for field_37670, draws HeatOverlay on the HUD,
 * calls ClientPlayerEventHandler.onLoggingOut on disconnect, and registers one receiver for each
 * server channel.
 */
package com.briritec.judgementdaymod.setup;

import com.briritec.judgementdaymod.events.mixin.client.DimensionSpecialEffectsAccessor;
import com.briritec.judgementdaymod.handlers.ClientPlayerEventHandler;
import com.briritec.judgementdaymod.handlers.HeatOverlay;
import com.briritec.judgementdaymod.handlers.NetworkHandler;
import com.briritec.judgementdaymod.models.ApocalypseSyncPacket;
import com.briritec.judgementdaymod.models.HeatSyncPacket;
import com.briritec.judgementdaymod.models.PhaseTitlePacket;

import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7134;

public class JudgementDayModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        DimensionSpecialEffectsAccessor.getEffects().put(class_7134.field_37670, new ApocalypseSky());
        HudRenderCallback.EVENT.register((context, tickDelta) -> HeatOverlay.onRenderOverlay(context));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientPlayerEventHandler.onLoggingOut());
        // Each decoder builds its packet from the buffer at once and returns the packet's apply
        // method as the Runnable to queue.
        receive(NetworkHandler.APOCALYPSE, buf -> new ApocalypseSyncPacket(buf)::apply);
        receive(NetworkHandler.PHASE_TITLE, buf -> new PhaseTitlePacket(buf)::apply);
        receive(NetworkHandler.HEAT, buf -> new HeatSyncPacket(buf)::apply);
    }

    /**
     * The packet is read on the network thread and applied on the client thread.
     */
    private static void receive(class_2960 id, Function<class_2540, Runnable> decode) {
        // decode.apply runs inside the receiver, before client.execute, so only the finished
        // packet, not the buffer, is handed to the client thread.
        ClientPlayNetworking.registerGlobalReceiver(id, (client, handler, buf, sender) -> client.execute(decode.apply(buf)));
    }
}
