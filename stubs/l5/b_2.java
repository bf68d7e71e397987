// Stand-in for a d_2 shifted by an offset.
package l5;

public final class b_2 extends d_2 {
    public final int offset;
    public final d_2 inner;

    public b_2(int offset, d_2 inner) {
        this.offset = offset;
        this.inner = inner;
    }
}
