// Stand-in for the bundled submenu: a menu opened from item A of parent menu z.
package k;

public abstract class f0_2 extends n_2 {
    public n_2 z;
    public Object A;

    @Override
    public n_2 k() {
        return z.k();
    }
}
