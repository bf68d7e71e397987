// Stand-in for the Play services task as the crash reporter sees it: the one task type (PendingTask)
// plus chaining on an executor.
package q4;

import java.util.concurrent.Executor;
import playtasks.PendingTask;

public class o_2 extends PendingTask {
    // Set when the task was cancelled; nothing here cancels tasks, so it stays false.
    public boolean d;

    // Runs the continuation on the executor once this task completes; the returned tail settles as
    // the continuation's result does (a task's outcome when it returns a task).
    public o_2 g(Executor executor, b8.k_2 continuation) {
        o_2 next = new o_2();
        listenerQueue.add(done -> executor.execute(() -> {
            try {
                next.follow(continuation.buildResult(done));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    // Settles this task with value, or with value's outcome once value (a task) completes.
    public void follow(Object value) {
        if (!(value instanceof PendingTask)) {
            setResult(value);
            return;
        }
        PendingTask source = (PendingTask) value;
        source.listenerQueue.add(done -> {
            if (done.getException() != null) {
                setException(done.getException());
            } else {
                setResult(done.getResult());
            }
        });
        source.flushIfComplete();
    }

    public Exception h() {
        return getException();
    }

    public Object i() {
        return getResult();
    }
}
