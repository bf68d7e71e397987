// Stand-in for the bundled task callback: a continuation that hands the source task's result on.
package taskcallbacks;

import playtasks.Continuation;
import playtasks.PendingTask;

public class TaskCallback implements Continuation {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object buildResult(PendingTask task) {
        return task.getResult();
    }
}
