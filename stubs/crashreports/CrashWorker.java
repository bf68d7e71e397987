// Stand-in for the crash reporter's background worker: tasks run one after another on its executor.
package crashreports;

import java.util.concurrent.Executor;

import playtasks.PendingTask;
import playtasks.TargetContinuation;

import taskutil.TaskCombiner;

public class CrashWorker {
    public final Object tailLock = new Object();
    // Tail of the chain, replaced under tailLock.
    public PendingTask tail = TaskCombiner.forResult(null);
    public final Executor executor;

    public CrashWorker(Executor executor) {
        this.executor = executor;
    }

    // Queues the command after the current tail, whatever its outcome.
    public void submit(Runnable command) {
        synchronized (tailLock) {
            tail = tail.continueWithTask(executor, new TargetContinuation(0, command));
        }
    }
}
