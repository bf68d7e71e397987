// Stand-in for the Play services task: completed once with a result or an exception; listeners
// queued before or after completion run once it is complete; tasks chain on an executor.
package playtasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PendingTask {
    public final Queue<Consumer<PendingTask>> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;
    // Set when the task was cancelled; nothing here cancels tasks, so it stays false.
    public boolean canceled;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException here, where Play services throws its
            // RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        settle(value, null);
    }

    public void setException(Exception e) {
        settle(null, e);
    }

    private void settle(Object value, Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            notifyAll();
        }
        flushIfComplete();
    }

    // Runs the queued listeners once the task is complete; each runs once.
    public void flushIfComplete() {
        if (!isComplete()) {
            return;
        }
        Consumer<PendingTask> listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.accept(this);
        }
    }

    // The listener is called on the main thread once the task is complete.
    public void addCompletionListener(CompletionListener listener) {
        listenerQueue.add(task -> TaskExecutors.mainThread.execute(() -> listener.onComplete(task)));
        flushIfComplete();
    }

    // Runs the continuation on the executor once this task completes; the returned tail settles as
    // the continuation's result does (a task's outcome when it returns a task).
    public PendingTask continueWithTask(Executor executor, TargetContinuation continuation) {
        PendingTask next = new PendingTask();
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
            // A null value completes the task with null here, while Play services fails a
            // continuation that returns null with NullPointerException.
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
}
