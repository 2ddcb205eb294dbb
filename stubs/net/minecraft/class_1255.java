// Stand-in for Minecraft's ThreadExecutor: tasks sent to it wait until it runs them.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class class_1255<R extends Runnable> implements Executor {
    private final Queue<R> tasks = new ArrayDeque<>();

    public void method_18858(R task) {
        tasks.add(task);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void execute(Runnable task) {
        method_18858((R) task);
    }

    public void method_5383() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }
}
