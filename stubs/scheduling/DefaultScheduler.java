// Stand-in for the default coroutine scheduler: blocks run on the shared background pool.
package scheduling;

import java.util.concurrent.ForkJoinPool;

import contexts.ExecutionContext;
import coroutines.TaskDispatcher;

public class DefaultScheduler extends TaskDispatcher {
    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }

    @Override
    public boolean isDispatchNeeded(ExecutionContext context) {
        return true;
    }
}
