// Stand-in for the measurement upload/config flag group: each flag's name and default value.
package com.google.android.gms.internal.measurement;

import app.measurement.MeasurementFlags;

public final class UploadFlags {
    public static final Flag AD_ID_CACHE_TIME = new Flag("measurement.ad_id_cache_time", 10000L);
    public static final Flag MAX_BUNDLES_PER_ITERATION = new Flag("measurement.max_bundles_per_iteration", 100L);
    public static final Flag CONFIG_URL_AUTHORITY = new Flag("measurement.config.url_authority", "app-measurement.com");
    public static final Flag UPLOAD_BACKOFF_PERIOD = new Flag("measurement.upload.backoff_period", 43200000L);
    public static final Flag UPLOAD_URL = new Flag("measurement.upload.url", "https://app-measurement.com/a");
    public static final Flag MAX_EVENTS_PER_BUNDLE = new Flag("measurement.upload.max_events_per_bundle", 1000L);
    public static final Flag INITIAL_UPLOAD_DELAY_TIME = new Flag("measurement.upload.initial_upload_delay_time", 15000L);
    public static final Flag UPLOAD_RETRY_TIME = new Flag("measurement.upload.retry_time", 1800000L);
    public static final Flag MAX_BUNDLES = new Flag("measurement.upload.max_bundles", 100L);
    public static final Flag UPLOAD_INTERVAL = new Flag("measurement.upload.interval", 3600000L);
    public static final Flag CONFIG_URL_SCHEME = new Flag("measurement.config.url_scheme", "https");
    public static final Flag UPLOAD_RETRY_COUNT = new Flag("measurement.upload.retry_count", 6L);
    public static final Flag MAX_BATCH_SIZE = new Flag("measurement.upload.max_batch_size", 65536L);
    public static final Flag UPLOAD_MINIMUM_DELAY = new Flag("measurement.upload.minimum_delay", 500L);

    /** One named flag; with no flag server here its value is its default. */
    public static final class Flag {
        public final String name;
        private final Object value;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.value = defaultValue;
            MeasurementFlags.ALL.add(this);
        }

        public Object get() {
            return value;
        }
    }
}
