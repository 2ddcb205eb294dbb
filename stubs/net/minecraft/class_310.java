// Stand-in for Minecraft's MinecraftClient: its world, player, HUD and window; tasks run at once.
package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 extends class_1255<Runnable> {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_329 field_1705 = new class_329();
    public final class_761 field_1769 = new class_761();
    /**
     * The window has a fixed size of 427 by 240, unlike Minecraft, whose window follows the real
     * display.
     */
    private final class_1041 window = new class_1041(427, 240);
    private class_634 networkHandler;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public class_634 method_1562() { return networkHandler; }

    /**
     * Unlike Minecraft, which queues the task for its client thread.
     */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void method_1481(class_638 world) {
        this.field_1687 = world;
        this.field_1724 = new class_746(world);
        this.networkHandler = new class_634(this);
    }

    public void method_18099() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        this.field_1687 = null;
        this.field_1724 = null;
        this.networkHandler = null;
    }
}
