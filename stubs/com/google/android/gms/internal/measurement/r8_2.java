// Stand-in for the attribution flag group.
package com.google.android.gms.internal.measurement;

public final class r8_2 {
    public static final h7_2.Flag b = new h7_2.Flag("measurement.sdk.attribution.cache.ttl", 604800000L);
}
