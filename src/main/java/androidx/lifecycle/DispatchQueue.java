package androidx.lifecycle;

import java.util.ArrayDeque;

public final class DispatchQueue {
    public boolean finished;
    // set while the queue is being drained
    public boolean isDraining;
    /**
     * Starts paused, so nothing runs until it is unpaused or finished.
     */
    public boolean paused = true;
    public final ArrayDeque queue = new ArrayDeque<>();

    /**
     * Runs queued blocks in order; a block that enqueues more work during the drain has it picked
     * up by this same loop instead of a nested drain.
     */
    public final void drainQueue() {
        if (isDraining) {
            return;
        }
        try {
            isDraining = true;
            // queued blocks run only once the queue is finished or while it is not paused
            while (!queue.isEmpty() && (!finished && paused ? 0 : 1) != 0) {
                // The condition is rechecked before every block, so a block that pauses the queue
                // stops the drain and leaves the rest queued.
                Runnable runnable = (Runnable) queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            // Reset even if a block throws; blocks not yet run stay queued for the next drain.
            isDraining = false;
        }
    }
}
