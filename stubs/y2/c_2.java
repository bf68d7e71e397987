// Stand-in for the bundled holder of one value (the crash controller for ServiceAdapter.r).
package y2;

public final class c_2 {
    public final Object q;

    public c_2(Object value) {
        this.q = value;
    }
}
