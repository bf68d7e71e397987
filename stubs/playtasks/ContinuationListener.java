// Stand-in for the Play services continuation listener: once the source task completes, runs the
// continuation on the executor and settles the result task with its outcome.
package playtasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class ContinuationListener implements Consumer<PendingTask> {
    public final Executor executor;
    public final Continuation continuation;
    public final PendingTask resultTask;

    public ContinuationListener(Executor executor, Continuation continuation, PendingTask resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void accept(PendingTask source) {
        executor.execute(() -> {
            try {
                resultTask.setResult(continuation.buildResult(source));
            } catch (Exception e) {
                resultTask.setException(e);
            }
        });
    }
}
