// Stand-in for the bundled scoped component base: p is the owner it works for.
package l0;

public class m_2 {
    public Object p;

    public m_2() {
    }

    public m_2(Object owner) {
        this.p = owner;
    }
}
