// Stand-in for the measurement upload/config flag group: each flag's name and default value.
package com.google.android.gms.internal.measurement;

import app.measurement.MeasurementFlags;

public final class h7_2 {
    public static final Flag a = new Flag("measurement.ad_id_cache_time", 10000L);
    public static final Flag d = new Flag("measurement.max_bundles_per_iteration", 100L);
    public static final Flag e = new Flag("measurement.config.url_authority", "app-measurement.com");
    public static final Flag f = new Flag("measurement.upload.backoff_period", 43200000L);
    public static final Flag k = new Flag("measurement.upload.url", "https://app-measurement.com/a");
    public static final Flag w = new Flag("measurement.upload.max_events_per_bundle", 1000L);
    public static final Flag z = new Flag("measurement.upload.initial_upload_delay_time", 15000L);
    public static final Flag G = new Flag("measurement.upload.retry_time", 1800000L);
    public static final Flag P = new Flag("measurement.upload.max_bundles", 100L);
    public static final Flag T = new Flag("measurement.upload.interval", 3600000L);
    public static final Flag c0 = new Flag("measurement.config.url_scheme", "https");
    public static final Flag m0 = new Flag("measurement.upload.retry_count", 6L);
    public static final Flag q0 = new Flag("measurement.upload.max_batch_size", 65536L);
    public static final Flag t0 = new Flag("measurement.upload.minimum_delay", 500L);

    /** One named flag; with no flag server here its value is its default. */
    public static final class Flag {
        public final String name;
        private final Object value;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.value = defaultValue;
            MeasurementFlags.ALL.add(this);
        }

        public Object b() {
            return value;
        }
    }
}
