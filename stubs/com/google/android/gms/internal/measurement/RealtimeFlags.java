// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class RealtimeFlags {
    public static final UploadFlags.Flag MAX_REALTIME_EVENTS_PER_DAY = new UploadFlags.Flag("measurement.upload.max_realtime_events_per_day", 10L);
}
