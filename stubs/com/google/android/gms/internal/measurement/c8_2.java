// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class c8_2 implements b8_2 {
    public static final h7_2.Flag a = new h7_2.Flag("measurement.client.sessions.check_on_startup", true);
}
