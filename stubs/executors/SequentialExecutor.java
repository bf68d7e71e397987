// Stand-in for the bundled serial executor: tasks run one at a time, in order, on delegate; each
// is wrapped in an ActionRunnable (kind 2) that calls scheduleNext when it ends, even if it throws.
package executors;

import androidx.lifecycle.ActionRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {
    public final Executor delegate;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new ActionRunnable(command, this));
        if (active == null) {
            scheduleNext();
        }
    }

    // Hands the next queued task, if any, to the delegate.
    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            delegate.execute(active);
        }
    }
}
