// Stand-in for a measurement flag group's interface; q7_2 implements it.
package com.google.android.gms.internal.measurement;

public interface p7_2 {
}
