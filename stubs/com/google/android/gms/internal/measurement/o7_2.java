// Stand-in for the holder of a flag group's supplier: q.p.p is the group (q7_2).
package com.google.android.gms.internal.measurement;

public final class o7_2 {
    public static final o7_2 q = new o7_2();
    public final f7_2 p = new f7_2(new q7_2());
}
