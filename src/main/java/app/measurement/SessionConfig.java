package app.measurement;

import com.google.android.gms.internal.measurement.d3_2;

/**
 * Immutable holder; it does not check that startTime precedes endTime.
 */
public final class SessionConfig {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final d3_2 config;

    public SessionConfig(long startTime, long endTime, boolean enabled, d3_2 config) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.config = config;
    }
}
