// Stand-in for the analytics connector: logs other SDKs' events into the measurement events.
package b6;

import android.os.Bundle;

import app.measurement.EventRecorder;

public final class c_2 implements b_2 {
    public final EventRecorder events;

    public c_2(EventRecorder events) {
        this.events = events;
    }

    /** Logs event name from origin (for example "clx", the crash reporter) now. */
    public void a(String origin, String name, Bundle params) {
        events.logEvent(origin, name, params == null ? new Bundle() : params, true, true, System.currentTimeMillis());
    }
}
