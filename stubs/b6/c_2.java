// Stand-in for the analytics connector: logs other SDKs' events into the measurement events.
package b6;

import android.os.Bundle;

import app.measurement.q2_2;

public final class c_2 implements b_2 {
    public final q2_2 events;

    public c_2(q2_2 events) {
        this.events = events;
    }

    /** Logs event name from origin (for example "clx", the crash reporter) now. */
    public void a(String origin, String name, Bundle params) {
        events.n(origin, name, params == null ? new Bundle() : params, true, true, System.currentTimeMillis());
    }
}
