// Stand-in for the serialization library's CONTEXTUAL serial kind (a singleton).
package kinds;

public final class ContextualKind {
    public static final ContextualKind INSTANCE = new ContextualKind();

    private ContextualKind() {
    }

    @Override
    public String toString() {
        return "CONTEXTUAL";
    }
}
