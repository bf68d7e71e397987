// Stand-in for the coroutine Handler dispatcher: blocks are posted to handler; immediate skips the
// post when already on the handler's thread.
package handlers;

import android.os.Handler;
import android.os.Looper;

import contexts.ExecutionContext;
import coroutines.TaskDispatcher;

public class HandlerDispatcher extends TaskDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;
    public final HandlerDispatcher immediate;

    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        immediate = invokeImmediately ? this : new HandlerDispatcher(handler, true);
    }

    @Override
    public boolean isDispatchNeeded(ExecutionContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        // Throws; kotlinx cancels the job, running the block on IO.
        if (!handler.post(block)) {
            throw new IllegalStateException("The task was rejected, the handler's Looper is closed");
        }
    }
}
