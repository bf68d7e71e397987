// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class k7_2 implements j7_2 {
    public static final h7_2.Flag a = new h7_2.Flag("measurement.upload.max_realtime_events_per_day", 10L);
}
