// Stand-in for the holder of a flag group's supplier: q.p.p is the group (z7_2).
package com.google.android.gms.internal.measurement;

public final class x7_2 {
    public static final x7_2 q = new x7_2();
    public final f7_2 p = new f7_2(new z7_2());
}
