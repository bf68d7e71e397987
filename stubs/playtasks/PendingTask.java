// Stand-in for the Play services task: completed once with a result or an exception; listeners
// queued before or after completion run once it is complete.
package playtasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

public class PendingTask {
    public final Queue<Consumer<PendingTask>> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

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
        listenerQueue.add(task -> TaskExecutors.mainThread.execute(() -> listener.onTokenResult(task)));
        flushIfComplete();
    }
}
