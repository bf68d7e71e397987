// Stand-in for the bundled task continuation; kind labels the caller (0, 13, 15: crash reports). What it
// does follows the target: a Callable's task, a Runnable run, or a success continuation.
package playtasks;

import java.util.concurrent.Callable;

public class TargetContinuation implements Continuation {
    public final int kind;
    public final Object target;

    public TargetContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object buildResult(PendingTask source) throws Exception {
        if (target instanceof Callable) {
            return ((Callable) target).call();
        }
        if (target instanceof Runnable) {
            ((Runnable) target).run();
            return null;
        }
        // Success continuation: a failure passes on unchanged.
        if (source.getException() != null) {
            throw source.getException();
        }
        return ((SuccessContinuation) target).then(source.getResult());
    }
}
