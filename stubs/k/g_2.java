// Stand-in for one open level of a cascading menu popup; b is its menu.
package k;

public final class g_2 {
    public n_2 b;
}
