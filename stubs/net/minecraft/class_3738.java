// Stand-in for Minecraft's ServerTask.
package net.minecraft;

public class class_3738 implements Runnable {
    private final Runnable runnable;

    /**
     * creationTicks is ignored in this stub, while Minecraft stores it and checks it before the
     * server runs the task.
     */
    public class_3738(int creationTicks, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
