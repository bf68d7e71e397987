// Stand-in for the Play services task helpers: forResult, a task already completed, and whenAll, a
// task completed when every given task is complete, failed with the first failure.
package taskutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import playtasks.PendingTask;

public class TaskCombiner {
    // A task already completed with value.
    public static PendingTask forResult(Object value) {
        PendingTask task = new PendingTask();
        task.setResult(value);
        return task;
    }

    public static PendingTask whenAll(Collection tasks) {
        PendingTask all = new PendingTask();
        ArrayList<PendingTask> list = new ArrayList<>(tasks);
        AtomicInteger left = new AtomicInteger(list.size());
        if (list.isEmpty()) {
            all.setResult(null);
        }
        for (PendingTask task : list) {
            task.listenerQueue.add(done -> {
                if (left.decrementAndGet() == 0) {
                    Exception failure = null;
                    for (PendingTask each : list) {
                        if (failure == null) {
                            failure = each.getException();
                        }
                    }
                    if (failure != null) {
                        // The first failure passes on unwrapped, where Play services wraps it in
                        // an ExecutionException.
                        all.setException(failure);
                    } else {
                        all.setResult(null);
                    }
                }
            });
            task.flushIfComplete();
        }
        return all;
    }
}
