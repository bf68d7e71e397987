// Stand-in for the Play services success continuation: the next task from a successful result.
package playtasks;

public interface SuccessContinuation {
    PendingTask then(Object result);
}
