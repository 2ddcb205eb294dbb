// Stand-in for Minecraft's Util.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

public class class_156 {
    /**
     * This is the common pool, not Minecraft's own worker pool.
     */
    public static ExecutorService method_18349() {
        return ForkJoinPool.commonPool();
    }
}
