// Stand-in for the bundled null-check helpers (the Kotlin intrinsics): each check throws on a null
// value; areEqual is their equality test.
package checks;

import java.util.Objects;

public class NullChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            // Unlike Kotlin's check, this message does not name the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(String name, Object value) {
        if (value == null) {
            throw new IllegalStateException(name + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
