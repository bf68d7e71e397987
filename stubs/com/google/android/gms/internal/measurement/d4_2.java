// Stand-in for Kotlin's appendElement: appends one element of a joined string.
package com.google.android.gms.internal.measurement;

import java.util.function.Function;

public final class d4_2 {
    /** Appends the element, through transform (a Function) when one is given. */
    public static void c(StringBuilder builder, String element, Object transform) {
        builder.append(transform == null ? element : ((Function) transform).apply(element));
    }
}
