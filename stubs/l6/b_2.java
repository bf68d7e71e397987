// Stand-in for the crash reporter's background worker: tasks run one after another on its executor.
package l6;

import java.util.concurrent.Executor;

public class b_2 {
    public final Object q = new Object();
    // Tail of the chain, replaced under q.
    public playtasks.PendingTask r = taskutil.TaskCombiner.forResult(null);
    public final Executor p;

    public b_2(Executor executor) {
        this.p = executor;
    }

    // Queues the command after the current tail, whatever its outcome.
    public void a(Runnable command) {
        synchronized (q) {
            r = r.continueWithTask(p, new playtasks.TargetContinuation(0, command));
        }
    }
}
