// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class z7_2 implements y7_2 {
    public static final h7_2.Flag a = new h7_2.Flag("measurement.rb.attribution.client2", true);
}
