// Stand-in for the measurement clock; its callers only check it is present, then read the wall clock.
package com.google.android.gms.internal.measurement;

public final class Clock {
}
