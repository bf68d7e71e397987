// Stand-in for the work manager's continuation: a batch of requests enqueued together.
package workimpl;

import java.util.ArrayList;
import java.util.List;

import work.WorkTask;

public final class WorkContinuation {
    public static final String TAG = "WM-WorkContinuationImpl";
    public final WorkManagerCore manager;
    /** The ids of the batch's requests. */
    public final List<String> ids = new ArrayList<>();
    /** Set once the batch has been enqueued, so it is never enqueued twice. */
    public volatile boolean enqueued;

    public WorkContinuation(WorkManagerCore manager, List<?> requests) {
        this.manager = manager;
        for (Object request : requests) {
            ids.add(request instanceof WorkTask ? ((WorkTask) request).id : String.valueOf(request));
        }
    }
}
