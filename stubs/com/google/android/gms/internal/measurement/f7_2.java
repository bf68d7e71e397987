// Stand-in for the memoized supplier of a flag group: p holds the group, get() returns it.
package com.google.android.gms.internal.measurement;

public class f7_2 {
    public static final f7_2 q = new f7_2(new h7_2());
    public final Object p;

    public f7_2(Object group) {
        p = group;
    }

    public Object get() {
        return p;
    }
}
