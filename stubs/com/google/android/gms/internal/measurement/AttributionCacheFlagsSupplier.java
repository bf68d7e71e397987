// Stand-in for the supplier of the attribution flag group (AttributionCacheFlags).
package com.google.android.gms.internal.measurement;

public final class AttributionCacheFlagsSupplier extends FlagGroupSupplier {
    public static final AttributionCacheFlagsSupplier INSTANCE = new AttributionCacheFlagsSupplier();

    private AttributionCacheFlagsSupplier() {
        super(new AttributionCacheFlags());
    }
}
