// Stand-in for the bundled runtime's null checks; the same checks as checks.NullChecks.
package jvminternal;

public class NullChecks extends checks.NullChecks {
    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
