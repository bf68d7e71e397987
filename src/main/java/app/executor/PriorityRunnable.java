/*
 * Wraps a runnable and picks its behavior from an integer mode: reset priority, log failures, or
 * delegate its description.
 */
package app.executor;

import android.os.Process;

import util.Logger;

public final class PriorityRunnable implements Runnable {

    public final int mode;

    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.task = runnable;
    }

    // Mode 0 resets the priority first, mode 1 logs exceptions instead of propagating them.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // This runs on the thread itself, so the task always starts at default priority,
                // whatever priority the thread had before.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                task.run();
                break;
            case 1:
                try {
                    task.run();
                } catch (final Exception e) {
                    // Only Exception is caught and logged, so Errors still propagate.
                    Logger.error("Executor", "Background execution failure.", e);
                }
                break;
            // Any other mode, including 2, runs the task with no added behavior.
            default:
                task.run();
                break;
        }
    }

    // Mode 2 reports the wrapped task's description.
    @Override
    public String toString() {
        switch(mode) {
            case 2:
                return task.toString();

            default:
                return super.toString();
        }
    }

}
