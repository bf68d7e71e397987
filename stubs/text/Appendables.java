// Stand-in for Kotlin's appendElement: appends one element of a joined string.
package text;

import java.util.function.Function;

public final class Appendables {
    /** Appends the element, through transform (a Function) when one is given. */
    public static void appendElement(StringBuilder builder, String element, Object transform) {
        builder.append(transform == null ? element : ((Function) transform).apply(element));
    }
}
