// Stand-in for the constraint tracker listener (g_2 kind 20 reports the tracker's state).
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}
