// Stand-in for the coroutine dispatcher base: dispatch runs a block, isDispatchNeeded says whether
// dispatch is needed.
package coroutines;

import contexts.ExecutionContext;

public abstract class TaskDispatcher {
    public abstract void dispatch(ExecutionContext context, Runnable block);

    public abstract boolean isDispatchNeeded(ExecutionContext context);
}
