// Stand-in for the toolbar action bar's item click listener; selections go to a.e.
package g;

public final class h0_2 implements l.f3_2 {
    public final i0_2 a;

    public h0_2(i0_2 a) {
        this.a = a;
    }
}
