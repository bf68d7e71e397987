// Stand-in for the Play services task continuation: builds the next task's result from a completed task.
package playtasks;

public interface Continuation {
    Object buildResult(PendingTask task) throws Exception;
}
