// Stand-in for the bundled listener; kind 1 is a TaggedDelegate's registration, and it is also an
// analytics event listener (ServiceAdapter.addEventListener). It keeps its kind and owner.
package c6;

public final class b_2 {
    public final int kind;
    public final Object owner;

    public b_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
