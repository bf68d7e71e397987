// Stand-in for the Play services task source: the producer side of a PendingTask.
package tasks;

import playtasks.PendingTask;

public class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
