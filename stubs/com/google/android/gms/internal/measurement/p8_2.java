// Stand-in for the supplier of the attribution flag group (r8_2).
package com.google.android.gms.internal.measurement;

public final class p8_2 extends f7_2 {
    public static final p8_2 q = new p8_2();

    private p8_2() {
        super(new r8_2());
    }
}
