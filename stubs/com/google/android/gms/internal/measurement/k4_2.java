// Stand-in for Kotlin's listOf(element): one work request as a one-element list.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class k4_2 {
    public static List k(work.WorkTask request) {
        return Collections.singletonList(request);
    }
}
