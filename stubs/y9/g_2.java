// Stand-in for the coroutine continuation a task's await() suspends on: resumed once, with the
// task's result, a wrapped failure (w8.a_2), or cancelled.
package y9;

import java.util.concurrent.CancellationException;

public class g_2 {
    public volatile boolean resumed;
    public volatile boolean cancelled;
    public volatile Object outcome;

    // Cancels; cause null means a plain cancellation.
    public void n(Object cause) {
        i(w8.a_2.b(cause instanceof Throwable ? (Throwable) cause : new CancellationException()));
        cancelled = true;
    }

    public synchronized void i(Object value) {
        if (resumed) {
            throw new IllegalStateException("Already resumed");
        }
        outcome = value;
        resumed = true;
    }
}
