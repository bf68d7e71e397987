// Stand-in for a measurement flag group's interface; z7_2 implements it.
package com.google.android.gms.internal.measurement;

public interface y7_2 {
}
