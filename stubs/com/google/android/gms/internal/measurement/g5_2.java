// Stand-in for the library's debug-build thread check before crash handling; a no-op in release
// builds, as here.
package com.google.android.gms.internal.measurement;

public final class g5_2 {
    public static void o() {
    }
}
