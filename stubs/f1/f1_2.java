// Stand-in for the bundled initial state: b, replaced by any new state.
package f1;

public final class f1_2 extends e1 {
    public static final e1 b = new f1_2();

    private f1_2() {
        super(0);
    }
}
