// Stand-in for the Play services task's completion listener.
package playtasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
