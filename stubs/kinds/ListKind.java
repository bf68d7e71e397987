// Stand-in for the serialization library's LIST serial kind (a singleton).
package kinds;

public final class ListKind {
    public static final ListKind INSTANCE = new ListKind();

    private ListKind() {
    }

    @Override
    public String toString() {
        return "LIST";
    }
}
