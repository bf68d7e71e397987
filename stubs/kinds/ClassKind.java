// Stand-in for the serialization library's CLASS serial kind (a singleton).
package kinds;

public final class ClassKind {
    public static final ClassKind INSTANCE = new ClassKind();

    private ClassKind() {
    }

    @Override
    public String toString() {
        return "CLASS";
    }
}
