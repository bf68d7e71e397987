// Stand-in for a measurement flag group's interface; c8_2 implements it.
package com.google.android.gms.internal.measurement;

public interface b8_2 {
}
