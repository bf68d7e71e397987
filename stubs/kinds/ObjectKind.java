// Stand-in for the serialization library's OBJECT serial kind (a singleton).
package kinds;

public final class ObjectKind {
    public static final ObjectKind INSTANCE = new ObjectKind();

    private ObjectKind() {
    }

    @Override
    public String toString() {
        return "OBJECT";
    }
}
