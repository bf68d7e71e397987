// Stand-in for the toolbar's menu listener: q is its owner, the Toolbar when it listens to the
// action menu view, or a menu callback it forwards menu changes to.
package z7;

public final class c_2 implements l.o_2 {
    public final Object q;

    public c_2(Object q) {
        this.q = q;
    }

    /** Menu mode changed: forwarded to q when q is a menu callback. */
    public void s(k.n_2 menu) {
        if (q instanceof k.l_2) {
            ((k.l_2) q).s(menu);
        }
    }
}
