// Stand-in for a measurement flag group's interface; k7_2 implements it.
package com.google.android.gms.internal.measurement;

public interface j7_2 {
}
