// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    /**
     * Goes straight to the item and skips the block's own use and the game mode checks that
     * Minecraft applies first.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        return stack.method_7909().useOnBlock(player, world, hand, hit);
    }
}
