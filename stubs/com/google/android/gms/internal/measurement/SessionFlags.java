// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class SessionFlags {
    public static final UploadFlags.Flag CHECK_ON_STARTUP = new UploadFlags.Flag("measurement.client.sessions.check_on_startup", true);
}
