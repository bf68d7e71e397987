package androidx.lifecycle;

import checks.NullChecks;

import contexts.ExecutionContext;

import coroutines.TaskDispatcher;

import dispatchers.MainDispatcherHolder;

import handlers.HandlerDispatcher;

/**
 * Blocks wait in dispatchQueue while it is paused and unfinished, and are drained only by a later
 * drainQueue call once it is unpaused or finished.
 */
public final class PausingDispatcher extends TaskDispatcher {
    public final DispatchQueue dispatchQueue = new DispatchQueue();

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("block", runnable);
        DispatchQueue queue = this.dispatchQueue;
        // Throws NullPointerException on a null queue before any dispatch.
        queue.getClass();
        HandlerDispatcher immediate = MainDispatcherHolder.main.immediate;
        // enqueue locally when no dispatch is needed but the queue may not run yet
        if (!immediate.isDispatchNeeded(context) && !queue.finished && queue.paused) {
            if (!queue.queue.offer(runnable)) {
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            queue.drainQueue();
            return;
        }
        // Otherwise the immediate dispatcher runs a kind 0 ActionRunnable, which enqueues the block
        // and drains the queue on that thread.
        immediate.dispatch(context, new ActionRunnable(0, queue, runnable));
    }

    @Override
    public final boolean isDispatchNeeded(ExecutionContext context) {
        NullChecks.checkParameter("context", context);
        if (MainDispatcherHolder.main.immediate.isDispatchNeeded(context)) {
            return true;
        }
        DispatchQueue queue = this.dispatchQueue;
        // True exactly when the queue is paused and not finished.
        return !(queue.finished || !queue.paused);
    }
}
