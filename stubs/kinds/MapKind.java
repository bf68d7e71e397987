// Stand-in for the serialization library's MAP serial kind (a singleton).
package kinds;

public final class MapKind {
    public static final MapKind INSTANCE = new MapKind();

    private MapKind() {
    }

    @Override
    public String toString() {
        return "MAP";
    }
}
