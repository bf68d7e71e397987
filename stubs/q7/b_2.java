// Stand-in for the bundled clock; kind 27 is the wall clock the transport runtime is made with.
package q7;

public final class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
