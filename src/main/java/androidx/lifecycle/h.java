package androidx.lifecycle;

import java.util.ArrayDeque;

public final class h {
    public boolean b;
    // set while the queue is being drained
    public boolean c;
    public boolean a = true;
    public final ArrayDeque d = new ArrayDeque<>();

    /**
     * Runs queued blocks in order; a block that enqueues more work during the drain has it picked
     * up by this same loop instead of a nested drain.
     */
    public final void a() {
        ArrayDeque queue = this.d;
        if (c) {
            return;
        }
        try {
            c = true;
            // queued blocks run only while b is set or a is clear
            while (!queue.isEmpty() && (!b && a ? 0 : 1) != 0) {
                Runnable runnable = (Runnable) queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            // Reset even if a block throws; blocks not yet run stay queued for the next drain.
            c = false;
        }
    }
}
