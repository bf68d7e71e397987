// Stand-in for one case of the bundled state type: ranked state: replaced only by a state of higher a.
package f1;

public final class c_2 extends e1 {
    public c_2(int a) {
        super(a);
    }
}
