// Stand-in for the crash reporter's background worker: tasks run one after another on its executor.
package l6;

import java.util.concurrent.Executor;

public class b_2 {
    public final Object q = new Object();
    // Tail of the chain, replaced under q.
    public q4.o_2 r = m5.a_2.k(null);
    public final Executor p;

    public b_2(Executor executor) {
        this.p = executor;
    }

    // Queues the command after the current tail, whatever its outcome.
    public void a(Runnable command) {
        synchronized (q) {
            r = r.g(p, new b8.k_2(0, command));
        }
    }
}
