// Stand-in for the bundled sealed state type; a ranks states of one kind.
package f1;

public abstract class e1 {
    public final int a;

    protected e1(int a) {
        this.a = a;
    }
}
