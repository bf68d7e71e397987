// Stand-in for the coroutine dispatchers registry: DEFAULT is the shared background dispatcher.
package coroutines;

import scheduling.DefaultScheduler;

public class DispatcherRegistry {
    public static final DefaultScheduler DEFAULT = new DefaultScheduler();
}
