// Stand-in for an image source: its ImageReader (b) and the lock that guards it (c).
package com.google.android.gms.internal.measurement;

public final class j4 {
    public final Object b;
    public final Object c = new Object();

    public j4(Object reader) {
        b = reader;
    }
}
