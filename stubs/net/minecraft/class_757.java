// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
    private static final class_5944 positionTexProgram = new class_5944();

    /**
     * Returns one fixed empty program, unlike the game's, which returns the loaded shader.
     */
    public static class_5944 method_34542() { return positionTexProgram; }
}
