// Stand-in for the work constraint tracker: currentState is what its listeners are told (ActionRunnable kind 20).
package trackers;

public class StateTracker {
    public volatile Object currentState;
}
