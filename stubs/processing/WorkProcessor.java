// Stand-in for the work processor: listeners are notified under lock (ActionRunnable kind 16).
package processing;

import java.util.ArrayList;

public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();
}
