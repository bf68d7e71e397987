// Stand-in for a suspended coroutine continuation; resumeOn resumes it on the given dispatcher.
package coroutines;

import handlers.HandlerDispatcher;

public interface SuspendedTask {
    void resumeOn(HandlerDispatcher dispatcher);
}
