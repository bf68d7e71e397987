// Stand-in for the coroutine continuation a task's await() suspends on: resumed once, with the
// task's result, a wrapped failure (ResultFailure), or cancelled.
package coroutines;

import java.util.concurrent.CancellationException;

public class CancellableContinuation {
    public volatile boolean resumed;
    public volatile boolean cancelled;
    public volatile Object outcome;

    // Cancels; cause null means a plain cancellation.
    public void cancel(Object cause) {
        // Throws if already resumed, unlike kotlinx, where cancel returns false.
        resumeWith(ResultFailure.createFailure(cause instanceof Throwable ? (Throwable) cause : new CancellationException()));
        cancelled = true;
    }

    public synchronized void resumeWith(Object value) {
        if (resumed) {
            throw new IllegalStateException("Already resumed");
        }
        outcome = value;
        resumed = true;
    }
}
