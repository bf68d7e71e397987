// Stand-in for the frame metrics aggregator: tracked activities (weak references) and the
// frame listener added to their windows.
package framemetrics;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class FrameMetricsAggregator {
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public final FrameMetricsListener listener = new FrameMetricsListener();
}
