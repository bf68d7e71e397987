// Stand-in for the object ServiceAdapter.get makes from its injected e7.b_2.
package d8;

public final class l_2 {
    public final e7.b_2 source;

    public l_2(e7.b_2 source) {
        this.source = source;
    }
}
