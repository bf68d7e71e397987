// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class q7_2 implements p7_2 {
    public static final h7_2.Flag b = new h7_2.Flag("measurement.config.notify_trigger_uris_on_backgrounded", true);
}
