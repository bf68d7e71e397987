// Stand-in for the dependency-injection instance factory: always gives the instance q.
package f8;

public final class c_2 implements b_2 {
    public final Object q;

    public c_2(Object instance) {
        this.q = instance;
    }

    @Override
    public Object get() {
        return q;
    }
}
