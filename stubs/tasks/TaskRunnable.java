// Stand-in for the work manager's runnable picked by kind; kind 5 enqueues a continuation.
package tasks;

import android.text.TextUtils;

import work.WorkLogger;
import workimpl.WorkContinuation;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final WorkContinuation continuation;

    public TaskRunnable(int kind, WorkContinuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        // Enqueue: mark the batch enqueued once and log its ids.
        if (!continuation.enqueued) {
            continuation.enqueued = true;
            WorkLogger.get().debug(WorkContinuation.TAG, "Enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")");
        }
    }
}
