// Stand-in for the work processor's execution listener.
package processing;

import work.WorkId;

public interface CompletionListener {
    void onCompleted(WorkId id, boolean needsReschedule);
}
