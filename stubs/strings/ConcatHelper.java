// Stand-in for the bundled string-concatenation helpers used to build parse error messages and toString text.
package strings;

public final class ConcatHelper {
    private ConcatHelper() {
    }

    /** firstPrefix + first + secondPrefix + second. */
    public static String joinTwoValues(int first, int second, String firstPrefix, String secondPrefix) {
        return firstPrefix + first + secondPrefix + second;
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
