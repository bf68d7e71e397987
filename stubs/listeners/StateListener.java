// Stand-in for the constraint tracker listener (ActionRunnable kind 20 reports the tracker's state).
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}
