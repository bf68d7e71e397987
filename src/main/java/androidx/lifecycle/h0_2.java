package androidx.lifecycle;

import checks.NullChecks;
import contexts.ExecutionContext;
import coroutines.DispatcherRegistry;
import coroutines.TaskDispatcher;
import dispatchers.MainDispatcherHolder;
import handlers.HandlerDispatcher;
import scheduling.DefaultScheduler;

public final class h0_2 extends TaskDispatcher {
    public final h r = new h();

    @Override
    public final void p(ExecutionContext context, Runnable runnable) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("block", runnable);
        h queue = this.r;
        queue.getClass();
        DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        HandlerDispatcher immediate = MainDispatcherHolder.main.immediate;
        // enqueue locally when no dispatch is needed but the queue may not run yet
        if (!immediate.t(context) && !queue.b && queue.a) {
            if (!queue.d.offer(runnable)) {
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            queue.a();
            return;
        }
        // Otherwise the immediate dispatcher runs a kind 0 g_2, which enqueues the block and
        // drains the queue on that thread.
        immediate.p(context, new g_2(0, queue, runnable));
    }

    @Override
    public final boolean t(ExecutionContext context) {
        NullChecks.checkParameter("context", context);
        DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        if (MainDispatcherHolder.main.immediate.t(context)) {
            return true;
        }
        h queue = this.r;
        return !(queue.b || !queue.a);
    }
}
