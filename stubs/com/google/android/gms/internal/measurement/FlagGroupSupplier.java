// Stand-in for the memoized supplier of a flag group: get() returns the group.
package com.google.android.gms.internal.measurement;

public class FlagGroupSupplier {
    public static final FlagGroupSupplier INSTANCE = new FlagGroupSupplier(new UploadFlags());
    public final Object group;

    public FlagGroupSupplier(Object group) {
        this.group = group;
    }

    public Object get() {
        return group;
    }
}
