// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987 = new class_3244();
    public final class_3225 field_13974 = new class_3225();

    public class_3222(MinecraftServer server, class_3218 world) {
        super(class_1299.field_6097, world);
    }

    public boolean method_7336(class_1934 gameMode) {
        setGameMode(gameMode);
        return true;
    }

    /**
     * A dead player stays in the world until it respawns.
     */
    @Override
    public void method_6078(class_1282 source) {
        field_6272 = true;
    }
}
