// Stand-in for one case of the bundled state type: transient state: always replaced.
package f1;

public final class w0_2 extends e1 {
    public w0_2(int a) {
        super(a);
    }
}
