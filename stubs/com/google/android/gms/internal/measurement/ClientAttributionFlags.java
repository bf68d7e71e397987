// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class ClientAttributionFlags {
    public static final UploadFlags.Flag CLIENT_ATTRIBUTION = new UploadFlags.Flag("measurement.rb.attribution.client2", true);
}
