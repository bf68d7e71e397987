// Stand-in for the crash reporter's task await, usable on any thread.
package crashreports;

import java.util.concurrent.TimeoutException;

import playtasks.PendingTask;

public class TaskAwaiter {
    private static final long TIMEOUT_MILLIS = 4000;

    // Blocks until the task finishes (at most 4 s) and gives its result; a failure is rethrown.
    public static Object await(PendingTask task) throws InterruptedException, TimeoutException {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        synchronized (task) {
            while (!task.isComplete()) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new TimeoutException("Task did not complete in time");
                }
                task.wait(left);
            }
        }
        return task.getResult();
    }
}
