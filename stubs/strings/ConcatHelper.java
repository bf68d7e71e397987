// Stand-in for the bundled string-concatenation helpers used to build parse error messages.
package strings;

public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** prefix1 + first + prefix2 + second. */
    public static String joinTwoValues(int first, int second, String prefix1, String prefix2) {
        return prefix1 + first + prefix2 + second;
    }

    /** builder's text + value + suffix. */
    public static String completeMessage(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** prefix + value. */
    public static String appendValue(int value, String prefix) {
        return prefix + value;
    }
}
