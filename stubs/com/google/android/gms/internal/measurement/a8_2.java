// Stand-in for the holder of a flag group's supplier: q.p.p is the group (c8_2).
package com.google.android.gms.internal.measurement;

public final class a8_2 {
    public static final a8_2 q = new a8_2();
    public final f7_2 p = new f7_2(new c8_2());
}
