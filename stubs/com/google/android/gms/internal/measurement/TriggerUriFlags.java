// Stand-in for a measurement flag group: its flag with its default.
package com.google.android.gms.internal.measurement;

public final class TriggerUriFlags {
    public static final UploadFlags.Flag NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED = new UploadFlags.Flag("measurement.config.notify_trigger_uris_on_backgrounded", true);
}
