// Stand-in for Kotlin's NoWhenBranchMatchedException: a state of no known type.
package com.google.android.gms.internal.measurement;

public final class o6_2 extends RuntimeException {
}
