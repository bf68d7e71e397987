// Stand-in for the crash reporter's analytics event receiver: the breadcrumbs go to its core.
package k6;

public class p_2 {
    public final r a;

    public p_2(r core) {
        this.a = core;
    }
}
