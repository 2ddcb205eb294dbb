// Stand-in for Minecraft's InGameHud: its title and subtitle; rendering calls the HUD callbacks.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    public class_2561 field_2016;
    public class_2561 field_2039;

    public void method_34004(class_2561 title) { this.field_2016 = title; }

    public void method_34002(class_2561 subtitle) { this.field_2039 = subtitle; }

    public void method_34003() {
        this.field_2016 = null;
        this.field_2039 = null;
    }

    public void method_1753(class_332 context, float tickDelta) {
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }
}
