// Stand-in for the frame metrics aggregator's listener: counts frames by total duration in ms.
package framemetrics;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final SparseIntArray frames = new SparseIntArray();

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
        // Truncates to whole ms; androidx rounds to the nearest.
        int millis = (int) (metrics.getMetric(FrameMetrics.TOTAL_DURATION) / 1_000_000L);
        synchronized (frames) {
            frames.put(millis, frames.get(millis) + 1);
        }
    }
}
