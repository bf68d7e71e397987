// Stand-in for the bundled null-check helpers: each check throws on a null value.
package checks;

public class NullChecks {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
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
}
