// Stand-in for one case of the bundled state type: final state: never replaced.
package f1;

public final class k0_2 extends e1 {
    public k0_2(int a) {
        super(a);
    }
}
