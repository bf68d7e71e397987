// Stand-in for the attribution flag group.
package com.google.android.gms.internal.measurement;

public final class AttributionCacheFlags {
    public static final UploadFlags.Flag ATTRIBUTION_CACHE_TTL = new UploadFlags.Flag("measurement.sdk.attribution.cache.ttl", 604800000L);
}
