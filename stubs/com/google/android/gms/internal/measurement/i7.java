// Stand-in for the holder of a flag group's supplier: q.p.p is the group (k7_2).
package com.google.android.gms.internal.measurement;

public final class i7 {
    public static final i7 q = new i7();
    public final f7_2 p = new f7_2(new k7_2());
}
