// Stand-in for the analytics connector: logs other SDKs' events into the measurement events.
package analytics;

import android.os.Bundle;

import app.measurement.EventRecorder;

public final class AnalyticsConnectorImpl {
    public final EventRecorder events;

    public AnalyticsConnectorImpl(EventRecorder events) {
        this.events = events;
    }

    /** Logs event name from origin (for example "clx", the crash reporter) now. */
    public void logEvent(String origin, String name, Bundle params) {
        events.logEvent(origin, name, params == null ? new Bundle() : params, true, true, System.currentTimeMillis());
    }
}
