/*
 * Builds threads through the platform default factory, giving each the same fixed name and
 * wrapping its task so the thread priority is reset before the task runs.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;

    public final String name;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Mode 0: reset the thread priority before running the task.
        final Runnable task = new PriorityRunnable(r, 0);
        final Thread thread = defaultFactory.newThread(task);
        // Every thread from one factory gets an identical name, since nothing here adds a counter
        // or suffix.
        thread.setName(name);
        return thread;
    }
}
