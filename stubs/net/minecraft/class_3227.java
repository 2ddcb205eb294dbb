// Stand-in for Minecraft's ServerLightingProvider: queued tasks run in the world tick, PRE_UPDATE
// before POST_UPDATE.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3227 extends class_3568 {
    private final List<Runnable> pre = new ArrayList<>();
    private final List<Runnable> post = new ArrayList<>();

    public class_3227(class_3218 world) {
        super(world);
    }

    /**
     * The chunk coordinates are ignored, and tasks wait for the world tick, unlike Minecraft,
     * which runs them on its own light executor.
     */
    public void method_17308(int x, int z, class_3901 stage, Runnable task) {
        (stage == class_3901.field_17261 ? pre : post).add(task);
    }

    public void method_17303() {
        List<Runnable> tasks = new ArrayList<>(pre);
        tasks.addAll(post);
        pre.clear();
        post.clear();
        tasks.forEach(Runnable::run);
    }

    public enum class_3901 { field_17261, field_17262 }
}
