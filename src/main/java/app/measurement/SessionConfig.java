/*
 * Immutable holder of a start time, an end time, an enabled flag and a SessionConfigMessage, with
 * no behavior of its own.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.SessionConfigMessage;

public final class SessionConfig {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final SessionConfigMessage config;

    public SessionConfig(long startTime, long endTime, boolean enabled, SessionConfigMessage config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.config = config;
    }
}
