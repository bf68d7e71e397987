// Stand-in for the bundled string helper used by generated toString methods.
package a2;

public final class d_2 {
    /** Appends value and suffix to the prefix builder and returns the whole text. */
    public static String n(StringBuilder prefix, String value, String suffix) {
        return prefix.append(value).append(suffix).toString();
    }
}
